package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

/** LocalViewModelStoreOwner's current value, read by the compiled composables with their composer. */
public final class StoreOwnerLocals {
    private StoreOwnerLocals() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return ViewModelOwnersKt.currentViewModelStoreOwner(composer, 0);
    }
}
