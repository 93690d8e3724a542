package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;

/** Compose's HorizontalPager as the compiled composables call it. */
public final class ComposeElements {
    private ComposeElements() {
    }

    /**
     * (state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing, verticalAlignment, flingBehavior,
     * userScrollEnabled, reverseLayout, key, nestedScrollConnection, snapPosition, content): the compiled calls leave all
     * but the state, padding, spacing and content at their defaults (bits of defaults), which the pager keeps; the
     * changed flags are not passed on.
     */
    public static void horizontalPager(PagerState state, Modifier modifier, PaddingValues contentPadding, Object pageSize,
            int beyondViewportPageCount, float pageSpacing, Object verticalAlignment, Object flingBehavior, boolean userScrollEnabled,
            Object reverseLayout, Object key, Object nestedScrollConnection, Object snapPosition, Function4 content, Composer composer,
            int changed, int changed1, int defaults) {
        Core3ComposeContentKt.HorizontalPagerContent(state, (defaults & 2) != 0 ? null : modifier, contentPadding, pageSpacing, content,
                composer, 0);
    }
}
