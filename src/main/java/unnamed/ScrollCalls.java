package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.coroutines.Continuation;

/**
 * Compose ScrollState's and LazyListState's suspend scrolls in the form the compiled state machines call it: the
 * caller's continuation last, the result or COROUTINE_SUSPENDED returned.
 */
public final class ScrollCalls {
    private ScrollCalls() {
    }

    /** Jumps (no animation) to [value] pixels. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object scrollTo(ScrollState state, int value, Continuation continuation) {
        return state.scrollTo(value, continuation);
    }

    /** Jumps (no animation) to the item at [index], [offset] pixels into it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object scrollToItem(LazyListState state, int index, int offset, Continuation continuation) {
        return state.scrollToItem(index, offset, continuation);
    }

    /** Scrolls by [distance] pixels with the default spring. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object animateScrollBy(ScrollableState state, float distance, Continuation continuation) {
        return ScrollExtensionsKt.animateScrollBy(state, distance, AnimationSpecKt.spring(1f, 1500f, null), continuation);
    }
}
