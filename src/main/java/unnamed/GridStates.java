package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;

/** Compose's rememberLazyGridState as the compiled composables call it: with its defaults, from the caller's composer. */
public final class GridStates {
    private GridStates() {
    }

    public static LazyGridState remember(Composer composer) {
        // Default mask 3: both the first visible item index and its scroll offset start at 0.
        return LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
    }
}
