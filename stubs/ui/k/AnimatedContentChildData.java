/* Stand-in for Compose's AnimatedContent child data modifier (b: is the target). */
package k;

public final class AnimatedContentChildData extends P.Modifier {
    public boolean b;

    public AnimatedContentChildData() { super(java.util.Collections.emptyList()); }
}
