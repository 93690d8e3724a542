/*
 * Block run on an ItemRef receiver that registers sheet actions only when enabled. It first adds a
 * dismiss action, labelled with expandedTag, that calls onDismiss. It then adds at most one more
 * action: an expand action when the sheet currently sits at PartiallyExpanded, or otherwise a
 * collapse action when PartiallyExpanded is among the sheet's anchors. When disabled, nothing is
 * registered. Returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetExpansionEffect implements Function1 {
    public final boolean enabled;
    public final ModalSheetState sheetState;
    public final String expandedTag;
    public final String partiallyExpandedTag;
    public final String hiddenTag;
    public final Function0 onDismiss;
    public final CoroutineContextProvider scope;

    public SheetExpansionEffect(boolean enabled, ModalSheetState sheetState, String expandedTag, String partiallyExpandedTag, String hiddenTag, Function0 onDismiss, CoroutineContextProvider scope) {
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.expandedTag = expandedTag;
        this.partiallyExpandedTag = partiallyExpandedTag;
        this.hiddenTag = hiddenTag;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemRef receiver = (ItemRef) obj;
        if (this.enabled) {
            SheetPaddingState sheetPaddingState = new SheetPaddingState(23, this.onDismiss);
            GetterAccessibleProperty[] properties = SheetActions.delegatedProperties;
            receiver.onActionItemClicked(SheetActionKeys.dismissAction, new ActionEntry(this.expandedTag, sheetPaddingState));
            ModalSheetState state = this.sheetState;
            SheetPosition partiallyExpanded = SheetPosition.PartiallyExpanded;
            CoroutineContextProvider scope = this.scope;
            // The expand action is offered only from the partial state. From any other state, a
            // collapse action labelled with hiddenTag is added only if a PartiallyExpanded anchor
            // exists; otherwise only the dismiss action remains.
            if (state.getCurrentValue() == partiallyExpanded) {
                DeferredAction7 expandAction = new DeferredAction7(state, scope, state, 19);
                receiver.onActionItemClicked(SheetActionKeys.expandAction, new ActionEntry(this.partiallyExpandedTag, expandAction));
            } else if (state.anchoredState.getAnchors().anchorMap.containsKey(partiallyExpanded)) {
                ExpandAction collapseAction = new ExpandAction(state, scope, 4);
                receiver.onActionItemClicked(SheetActionKeys.collapseAction, new ActionEntry(this.hiddenTag, collapseAction));
            }
        }
        return Unit.INSTANCE;
    }
}
