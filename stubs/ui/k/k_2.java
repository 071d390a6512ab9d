/* Stand-in for Compose's AnimatedContentScope under the name `k.k_2`. */
package k;

public final class k_2 { }
