/*
 * Holds a MutableStateFlow starting at null for writers and exposes it as a read-only StateFlow in
 * uiState, so both fields share one current value.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
public final class ViewStateHolder2 {
    public final MutableStateFlow stateFlow;
    public final kotlinx.coroutines.flow.StateFlow uiState;

    public ViewStateHolder2() {
        MutableStateFlow wrapNullable = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.stateFlow = wrapNullable;
        this.uiState = kotlinx.coroutines.flow.FlowKt.asStateFlow(wrapNullable);
    }
}
