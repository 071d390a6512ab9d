/* Stand-in for Compose's EnterTransition. */
package k;

public final class EnterTransition { }
