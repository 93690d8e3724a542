package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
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

    /** animate(from, to): runs [spec] from [initialValue] to [targetValue] at rest, handing each frame's value and velocity to [block]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object animate(float initialValue, float targetValue, AnimationSpec spec, Function2 block, Continuation continuation) {
        return SuspendAnimationKt.animate(initialValue, targetValue, 0.0f, spec, block, continuation);
    }

    /** AnimationState.animateTo: animates [state] to [target] with [spec]; no per-frame block. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object animateTo(AnimationState state, Object target, AnimationSpec spec, boolean sequentialAnimation, Continuation continuation) {
        return SuspendAnimationKt.animateTo(state, target, spec, sequentialAnimation, scope -> Unit.INSTANCE, continuation);
    }
}
