/* Stand-in for Compose's State under the name `D.f1_2`. */
package D;

public interface f1_2 {
    Object getValue();
}
