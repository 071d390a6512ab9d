/* Stand-in for Compose UI's node constructor type under the name `k0.n_2`. */
package k0;

public final class n_2 {}
