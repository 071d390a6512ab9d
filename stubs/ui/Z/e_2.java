/* Stand-in for Compose's ImageVector.Builder under the name `Z.e_2`: `a` adds a path, `b` builds. */
package Z;

public final class e_2 {
    private final String name;

    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint, int blendMode,
               boolean autoMirror, int mask) { this.name = name; }

    public static void a(e_2 builder, java.util.List nodes, V.G_2 fill) { }

    public f_2 b() { return new f_2(name); }
}
