/* Stand-in for a Compose state holder under the name `D.o0_2` (`c()` and getValue read the value). */
package D;

public final class o0_2 {
    public Object value;

    public Object c() { return value; }

    public Object getValue() { return value; }
}
