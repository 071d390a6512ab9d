/* Stand-in for Compose's MutableState. */
package D;

public interface MutableState extends State {
    void setValue(Object value);
}
