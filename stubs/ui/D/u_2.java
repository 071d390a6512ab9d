/* Stand-in for Compose's Updater/ComposerKt helpers under the name `D.u_2`. */
package D;

public final class u_2 {
    /** Sets a value on the node being emitted (Updater.set). */
    public static void R(Composer composer, k0.NodeSetter setter, Object value) { setter.invoke(composer.currentNode(), value); }

    /** invalidApplier: the applier is always the widget tree's, so this only fails. */
    public static void E() { throw new IllegalStateException("Invalid applier"); }

    /** updateChangedFlags: the flags as they are. */
    public static int S(int flags) { return flags; }
}
