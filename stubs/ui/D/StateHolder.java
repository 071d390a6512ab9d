/* Stand-in for a Compose state holder (`c()` and getValue read the value). */
package D;

public final class StateHolder {
    public Object value;

    public Object c() { return value; }

    public Object getValue() { return value; }
}
