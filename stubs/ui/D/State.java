/* Stand-in for Compose's State. */
package D;

public interface State {
    Object getValue();
}
