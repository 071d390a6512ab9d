/* Stand-in for Compose's AnimatedContent child data modifier (isTarget: is the target). */
package k;

public final class AnimatedContentChildData extends P.Modifier {
    public boolean isTarget;

    public AnimatedContentChildData() { super(java.util.Collections.emptyList()); }
}
