/* Stand-in for Compose's ImageVector.Builder. */
package Z;

public final class ImageVectorBuilder {
    private final String name;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint, int blendMode,
               boolean autoMirror, int mask) { this.name = name; }

    /**
     * Drops the path; Compose's addPath adds it.
     */
    public static void addPath(ImageVectorBuilder builder, java.util.List nodes, V.SolidColor fill) { }

    public ImageVector build() { return new ImageVector(name); }
}
