/* Stand-in for Compose's ImageVector.Builder: `a` adds a path, `b` builds. */
package Z;

public final class ImageVectorBuilder {
    private final String name;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint, int blendMode,
               boolean autoMirror, int mask) { this.name = name; }

    public static void a(ImageVectorBuilder builder, java.util.List nodes, V.SolidColor fill) { }

    public ImageVector b() { return new ImageVector(name); }
}
