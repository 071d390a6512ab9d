/*
 * Stand-in for Compose's Composer under the name `runtime.ComposeScope` (the settings screen's
 * vocabulary). It extends the engine; core.UiComposer and D.Composer extend it in turn, so one composer
 * object answers to every name.
 */
package runtime;

public class ComposeScope extends Composer {
    public int keyHash;
    /** Every pass builds its nodes anew, so a node is always inserted. */
    public boolean inserting = true;
    /** The one applier object, an instance of every vocabulary's applier type. */
    public final NodeApplier applier = new D.d_2();

    public ComposeScope(Composition composition) { super(composition); }

    public void skipToGroupEnd() { skipCurrentGroup(); }
    public void startGroup(int key) { startGroupInternal(key); }
    /** Ends the current group, or the current node when isNode. */
    public void end(boolean isNode) { endGroup(isNode); }
    public void endGroup() { endGroupInternal(); }
    public void endNode() { endNodeInternal(); }
    public boolean changed(Object value) { return changedInternal(value); }
    public LocalsMap localsMap() { return D.CompositionLocalMap.INSTANCE; }
    public LocalsMap currentLocalsMap() { return D.CompositionLocalMap.INSTANCE; }
    public NodeApplier getApplier() { return applier; }
    public boolean isInserting() { return inserting; }
    public void startNode() { }
    public void createNode(node.NodeConstructor constructor) { startNodeInternal(new UiNode(UiNode.BOX)); }
    public void useNode() { startNodeInternal(new UiNode(UiNode.BOX)); }
}
