/* Stand-in for Compose's MutableState under the name `D.g0_2`. */
package D;

public interface g0_2 extends f1_2 {
    void setValue(Object value);
}
