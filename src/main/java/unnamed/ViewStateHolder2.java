package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
public final class ViewStateHolder2 {
    public final MutableStateFlow stateFlow;
    public final StateFlowView uiState;

    /**
     * uiState is built over the same flow instance, which is created from null.
     */
    public ViewStateHolder2() {
        MutableStateFlow wrapNullable = ScanningViewStateHolder4.wrapNullable(null);
        this.stateFlow = wrapNullable;
        this.uiState = new StateFlowView(wrapNullable);
    }
}
