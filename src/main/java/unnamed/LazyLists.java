/*
 * Forwards the compiled layouts' list calls to LazyColumn and LazyRow, keeping the argument order.
 * Only the axis-specific arrangement and alignment types differ between the two methods.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Compose's LazyColumn and LazyRow under the names the compiled layouts call; the caller's changed
 * and default masks are passed on, so a defaulted argument may be null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyLists {
    // Only the static methods are used, so the class has no instances.
    private LazyLists() {
    }

    // A vertical list takes a vertical arrangement and a horizontal alignment for its items.
    public static void column(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1<?, ?> content, Composer composer, int changed,
            int defaults) {
        // The raw cast lets any content lambda through. Its element type is not checked here, so a
        // wrong lambda fails only when LazyColumn calls it.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, (Function1) content, composer, changed, defaults);
    }

    // A horizontal list takes a horizontal arrangement and a vertical alignment, the reverse of
    // column.
    public static void row(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1<?, ?> content, Composer composer, int changed,
            int defaults) {
        // The content lambda is cast in the same raw, unchecked way as in column.
        LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, (Function1) content, composer, changed, defaults);
    }
}
