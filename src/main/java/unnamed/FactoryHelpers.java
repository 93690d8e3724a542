package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** The view model factory of the compiled hiltViewModel() calls. */
public final class FactoryHelpers {
    private FactoryHelpers() {
    }

    public static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner, Composer composer) {
        return ViewModelOwnersKt.rememberViewModelFactory(owner, composer, 0);
    }
}
