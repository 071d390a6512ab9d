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

    public Composer(Composition composition) { super(composition); }

    public boolean G() { return isSkipping(); }
    public void a0(int key) { startGroupInternal(key); }
    /** A movable group: keyed by its data key too, so list items keep their slots when they move. */
    public void startMovableGroup(int key, Object dataKey) { startGroupInternal(31 * key + java.util.Objects.hashCode(dataKey)); }
    /** The restart scope of the group ended here; recomposition always starts at the root, so none. */
    public RestartScope endRestartGroup() { endGroupInternal(); return null; }
    public boolean g(Object value) { return changedInternal(value); }
    public boolean h(boolean value) { return changedInternal(value); }
    public boolean e(int value) { return changedInternal(value); }
    public Object P() { return rememberedValue(); }
    public CompositionLocalMap currentCompositionLocalMap() { return CompositionLocalMap.INSTANCE; }

    public void d0() { }
    public void createNode(k0.NodeConstructor factory) { startNodeInternal(new UiNode(UiNode.BOX)); }
    public void p0() { startNodeInternal(new UiNode(UiNode.BOX)); }
}
