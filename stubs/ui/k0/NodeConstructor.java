/* Stand-in for Compose UI's node constructor type. */
package k0;

public final class NodeConstructor {}
