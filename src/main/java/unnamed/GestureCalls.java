package unnamed;

import androidx.compose.foundation.gestures.PressGestureScope;
import kotlin.coroutines.Continuation;

/**
 * Compose's press-gesture suspend calls in the form the compiled state machines make them: the
 * caller's continuation last, the result or COROUTINE_SUSPENDED returned.
 */
public final class GestureCalls {
    private GestureCalls() {
    }

    /** Waits for the press to end: true when released, false when the gesture was cancelled. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object tryAwaitRelease(PressGestureScope scope, Continuation continuation) {
        return scope.tryAwaitRelease(continuation);
    }
}
