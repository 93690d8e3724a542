/*
 * Modifier node that registers itself with a TextInputSelectionConnection while attached and keeps
 * the latest placement in a snapshot state. onAttach sets the connection's node field, reporting
 * an illegal state when one is already set. onDetach asks the connection to clear it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.LayoutAwareModifierNode;

public final class TextInputModifierNode extends BaseModifierNode implements FocusAwareInputModifierNode, LayoutAwareModifierNode {
    public TextInputSelectionConnection textInput;
    public TextLayoutState state;
    public FocusRequester focusRequester;
    public final MutableState value;

    public TextInputModifierNode(TextInputSelectionConnection textInput, TextLayoutState state, FocusRequester focusRequester) {
        this.textInput = textInput;
        this.state = state;
        this.focusRequester = focusRequester;
        // value starts as null and holds nothing until the first onViewChanged call.
        value = androidx.compose.runtime.d.j(null);
    }

    @Override
    public final void onAttach() {
        TextInputSelectionConnection textInput = this.textInput;
        if (textInput.textInputModifierNode != null) {
            MigrationLogger.reportIllegalState("Expected textInputModifierNode to be null");
        }
        textInput.textInputModifierNode = this;
    }

    @Override
    public final void onDetach() {
        textInput.clearModifierNode(this);
    }

    /**
     * Writing through a snapshot state lets code reading value observe each new placement.
     */
    @Override
    public final void onViewChanged(PlacementInfo placement) {
        ((SnapshotState) value).setValue(placement);
    }
}
