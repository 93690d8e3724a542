package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import kotlin.coroutines.Continuation;

/**
 * Compose Animatable's suspend calls in the form the compiled state machines make them: the
 * caller's continuation last, the result or COROUTINE_SUSPENDED returned.
 */
public final class AnimationCalls {
    private AnimationCalls() {
    }

    /** Jumps to [target] without animating. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object snapTo(Animatable animatable, Object target, Continuation continuation) {
        return animatable.snapTo(target, continuation);
    }

    /** Animates to [target] with [spec], starting from the current velocity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object animateTo(Animatable animatable, Object target, AnimationSpec spec, Continuation continuation) {
        return animatable.animateTo(target, spec, animatable.getVelocity(), null, continuation);
    }
}
