/* Stand-in for Compose's ImageVector under the name `Z.f_2` (icons are drawn as a placeholder). */
package Z;

public final class f_2 {
    public final String name;

    public f_2(String name) { this.name = name; }
}
