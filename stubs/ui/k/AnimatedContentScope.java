/* Stand-in for Compose's AnimatedContentScope. */
package k;

public final class AnimatedContentScope { }
