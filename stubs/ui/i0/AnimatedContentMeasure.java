/* Stand-in for Compose's AnimatedContent size measure. */
package i0;

public final class AnimatedContentMeasure {
    public AnimatedContentMeasure(k.ContentTransform transform, int id) { }
}
