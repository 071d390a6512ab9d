/* Stand-in for Compose's default path fill type under the name `Z.G_2.a`. */
package Z;

public final class G_2 {
    public static final int a = 0;
}
