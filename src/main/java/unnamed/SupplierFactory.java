/*
 * Creates one of two StateFlows for a PlayerDetailViewModel, chosen by id. Id 0 gives a read-only
 * view of the auth gate state, and any other id builds a flow from the request flow, shared in the
 * view model's scope.
 */
package unnamed;

import com.ralromex.core.domain.authgate.model.AuthGate;

import kotlin.jvm.functions.Function0;

public final class SupplierFactory implements Function0 {
    public final int id;
    public final PlayerDetailViewModel viewModel;

    public SupplierFactory(PlayerDetailViewModel playerDetailViewModel, int i) {
        this.id = i;
        this.viewModel = playerDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        PlayerDetailViewModel playerDetailViewModel = this.viewModel;
        switch (i) {
            case 0:
                return kotlinx.coroutines.flow.FlowKt.asStateFlow(playerDetailViewModel.authGate);
            default:
                kotlinx.coroutines.flow.MutableStateFlow requestFlow = playerDetailViewModel.requestFlow;
                // Each call builds a new shared flow. Upstream stays active for 5 seconds after
                // the last collector leaves, the cached value never expires, and the flow starts
                // at a new AuthGate().
                return kotlinx.coroutines.flow.FlowKt.stateIn(new ViewModelFlow(11, requestFlow, playerDetailViewModel), androidx.lifecycle.ViewModelKt.getViewModelScope(playerDetailViewModel), kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new AuthGate());
        }
    }
}
