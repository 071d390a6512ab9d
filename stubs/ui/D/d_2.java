/* Stand-in for Compose UI's node applier under the name `D.d_2` (the one applier object; see runtime.ComposeScope). */
package D;

public final class d_2 extends core.NodeApplier {}
