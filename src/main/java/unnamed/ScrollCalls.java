package unnamed;

import androidx.compose.foundation.ScrollState;
import kotlin.coroutines.Continuation;

/**
 * Compose ScrollState's suspend scroll in the form the compiled state machines call it: the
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
}
