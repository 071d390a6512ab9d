/* Stand-in for Compose's SolidColor under the name `V.G_2`. */
package V;

public final class G_2 {
    public final long a;

    public G_2(long color) { this.a = color; }
}
