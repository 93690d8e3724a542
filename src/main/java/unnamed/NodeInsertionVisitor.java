/*
 * Applies pending node insertions for one node and then places it. It reads a LayoutNode, a
 * MeasureResult and a QueuePair from slots 1, 0 and 2 of the measure scope. It applies the first
 * queue inside a begin/finish bracket on the node. It then places the node between beginMeasure
 * and endMeasure on the given constraints.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
public final class NodeInsertionVisitor extends AbstractModifier {
    public static final NodeInsertionVisitor DEFAULT = new NodeInsertionVisitor(0, 3, 1);

    public NodeInsertionVisitor(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void draw(MeasureScope measureScope, NodeApplier nodeApplier, Constraints constraints, AudioFocusManager audioFocusManager, Modifiers modifiers) {
        LayoutNode layoutNode = (LayoutNode) measureScope.getSlot(1);
        MeasureResult measureResult = (MeasureResult) measureScope.getSlot(0);
        QueuePair queuePair = (QueuePair) measureScope.getSlot(2);
        Constraints nodeConstraints = layoutNode.beginNode();
        try {
            JsonStore jsonStore = null;
            if (modifiers != null) {
                // A JsonStore is built only when modifiers are present; otherwise null is passed
                // to applyTo.
                jsonStore = new JsonStore(15, modifiers, constraints);
            }
            // Leftover entries in the second queue only trigger a warning, and applying the first
            // queue still proceeds.
            if (!queuePair.secondQueue.isEmpty()) {
                DiagnosticLog.warn("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            queuePair.firstQueue.applyTo(nodeApplier, nodeConstraints, audioFocusManager, jsonStore);
        } catch (Throwable th) {
            // On failure the bracket is closed with false before rethrowing. On success it is
            // closed with true below, so finish runs once on either path.
            nodeConstraints.finish(false);
            throw th;
        }
        nodeConstraints.finish(true);
        // Placement runs only after the queue was applied without throwing.
        constraints.beginMeasure();
        measureResult.getClass();
        constraints.placeNode(layoutNode, layoutNode.getPlacement(measureResult));
        constraints.endMeasure();
    }
}
