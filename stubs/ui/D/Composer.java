/*
 * Stand-in for Compose's Composer: the one composer class the
 * composition runs with (D.Composer < core.UiComposer < runtime.ComposeScope < runtime.Composer, the engine).
 */
package D;

import runtime.Composition;
import runtime.UiNode;

public class Composer extends core.UiComposer {
    /** The compound key hash (not used here). */
    public int P;
    /** The applier: nodes are always applied to the widget tree. */
    public final d_2 a = (d_2) ((runtime.ComposeScope) this).applier;
    /** Every pass builds its nodes anew, so a node is always inserted. */
    public boolean O_3 = true;

    public Composer(Composition composition) { super(composition); }

    public boolean G() { return isSkipping(); }
    public void U() { skipCurrentGroup(); }
    public void a0(int key) { startGroupInternal(key); }
    public void b0(int key) { startGroupInternal(key); }
    /** A movable group: keyed by its data key too, so list items keep their slots when they move. */
    public void Y(int key, Object dataKey) { startGroupInternal(31 * key + java.util.Objects.hashCode(dataKey)); }
    /** Ends the current group, or the current node when isNode. */
    public void t(boolean isNode) { endGroup(isNode); }
    /** The restart scope of the group ended here; recomposition always starts at the root, so none. */
    public RestartScope x() { endGroupInternal(); return null; }
    public boolean g(Object value) { return changedInternal(value); }
    public boolean h(boolean value) { return changedInternal(value); }
    public boolean e(int value) { return changedInternal(value); }
    public boolean i(Object value) { return changedInstance(value); }
    public Object P() { return rememberedValue(); }
    public void m0(Object value) { updateRememberedValue(value); }
    public CompositionLocalMap p() { return CompositionLocalMap.INSTANCE; }
    public Object m(StaticCompositionLocal local) { return consume(local); }

    public void d0() { }
    public void o(k0.NodeConstructor factory) { startNodeInternal(new UiNode(UiNode.BOX)); }
    public void p0() { startNodeInternal(new UiNode(UiNode.BOX)); }
}
