/*
 * Three update callbacks for a subcompose layout node, chosen by kind. Kind 0 attaches or reuses
 * the node's subcomposition state and applies the holder's reuse policy. Kind 1 sets the parent
 * composition context, and any other kind installs a wrapping measure policy. Kinds 1 and 2 read,
 * through requireState, the state that kind 0 stores on the holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelBinder implements Function2 {
    public final SubcomposeLayoutHolder state;
    public final int kind;

    public ViewModelBinder(SubcomposeLayoutHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final Object index0(Object p1, Object p2) {
        LayoutNodeCompanion2 layoutNode = (LayoutNodeCompanion2) p1;
        final SlotReusePolicy measurePolicy = this.state.measurePolicy;
        final SubcomposeLayoutHolder holder = (SubcomposeLayoutHolder) p2;
        SubcompositionsState state = layoutNode.subcompositionsState;
        // Creates the state lazily and caches it on the layout node, so a node that already has
        // one keeps its existing subcompositions.
        if (state == null) {
            state = new SubcompositionsState(layoutNode, measurePolicy);
            layoutNode.subcompositionsState = state;
        }
        // Stores the node's state on the holder, where the other branches reach it through
        // requireState.
        this.state.state = state;
        this.state.requireState().ensureConsistent();
        SubcompositionsState curState = this.state.requireState();
        final SlotReusePolicy curMeasurePolicy = curState.reusePolicy;
        // A freshly created state already holds this policy, so nothing happens. On a real change,
        // the new policy is stored, reuseSlots(false) is called and the root is asked to
        // remeasure.
        if (curMeasurePolicy != measurePolicy) {
            curState.reusePolicy = measurePolicy;
            curState.reuseSlots(false);
            LayoutNodeCompanion2 parentLayoutNode = curState.root;
            LayoutNodeCompanion2.requestRemeasure(parentLayoutNode, false, 7);
        }
        return Unit.INSTANCE;
    }

    public final Object index1(Object p1, Object p2) {
        LayoutNodeCompanion2 layoutNode = (LayoutNodeCompanion2) p1;
        CompositionParent applier = (CompositionParent) p2;
        SubcompositionsState state = this.state.requireState();
        // Stores the second argument as the state's parent context; the layout node argument is
        // not read.
        state.parentContext = applier;
        return Unit.INSTANCE;
    }

    public final Object index2(Object p1, Object p2) {
        LayoutNodeCompanion2 layoutNode = (LayoutNodeCompanion2) p1;
        Function2 measurePolicy = (Function2) p2;
        final SubcompositionsState state = this.state.requireState();
        final String parentNodeName = state.nodeName;
        // Wraps the given measure lambda together with the state and its node name, then sets the
        // wrapper on the node, so measuring goes through the subcomposition state.
        LayoutMeasurePolicy layoutMeasurePolicy = new LayoutMeasurePolicy(state, measurePolicy, parentNodeName);
        layoutNode.setMeasurePolicy(layoutMeasurePolicy);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 0 and 1 have their own branches; any other value reaches index2.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return index0(p1, p2);
            case 1:
                return index1(p1, p2);
            default:
                return index2(p1, p2);
        }
    }
}
