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
                return new ReadOnlyStateWrapper(playerDetailViewModel.authGate);
            default:
                StateFlowHolder requestFlow = playerDetailViewModel.requestFlow;
                return ActionLookup.combine(new ViewModelFlow(11, requestFlow, playerDetailViewModel), ScopeUtils.getScope(playerDetailViewModel), new SharingPolicy(5000L, Long.MAX_VALUE), new AuthGate());
        }
    }
}
