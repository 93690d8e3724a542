package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Compose's LazyVerticalGrid as the compiled composables call it. */
public final class LazyGrids {
    private LazyGrids() {
    }

    /**
     * (columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior, reverseLayout,
     * overscroll, content): the overscroll effect stays the default; the changed flags are not passed on.
     */
    public static void verticalGrid(GridCells columns, Modifier modifier, Object state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Object flingBehavior,
            boolean reverseLayout, Object overscroll, Function1 content, Composer composer, int changed) {
        Core3ComposeContentKt.VerticalGridContent(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement,
                flingBehavior, reverseLayout, content, composer, 0);
    }
}
