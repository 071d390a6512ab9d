/* Stand-in for Compose's EnterTransition under the name `k.E_2`. */
package k;

public final class E_2 { }
