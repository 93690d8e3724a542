package unnamed;

/** Shared helpers of the UI code. */
public final class ActionLookup {
    private ActionLookup() {
    }

    /**
     * Compose's tween(durationMillis, easing) as the compiled callers pass it: bit 4 of
     * defaultsMask means the easing was left out (FastOutSlowIn); the delay is always 0.
     */
    public static androidx.compose.animation.core.TweenSpec tween(int durationMillis, int defaultsMask, Object easing) {
        androidx.compose.animation.core.Easing used = (defaultsMask & 4) != 0
                ? androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()
                : (androidx.compose.animation.core.Easing) easing;
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0, used);
    }

    /** The value rounded to one decimal place, as Compose prints offsets and sizes. */
    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10f) / 10f);
    }

    /** The first value of the flow that the suspending predicate accepts, or null when none does (coroutines' firstOrNull), in the compiled form that passes the continuation. */
    public static Object firstMatching(kotlinx.coroutines.flow.Flow flow, kotlin.jvm.functions.Function2 predicate, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.firstOrNull(flow, predicate, continuation);
    }

    /** The flow switched to the latest flow that the suspending transform makes of each value (coroutines' flatMapLatest). */
    public static kotlinx.coroutines.flow.Flow switchLatest(kotlinx.coroutines.flow.Flow flow, Object transform) {
        return kotlinx.coroutines.flow.FlowKt.flatMapLatest(flow, (kotlin.jvm.functions.Function2) transform);
    }

    /** The flow without repeated consecutive values (coroutines' distinctUntilChanged). */
    public static kotlinx.coroutines.flow.Flow distinctValues(kotlinx.coroutines.flow.Flow flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    /** Collects the flow, cancelling the action of a value when a newer one arrives (coroutines' collectLatest), in the compiled form that passes the continuation. */
    public static Object collectLatestValues(kotlinx.coroutines.flow.Flow flow, Object action, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.collectLatest(flow, (kotlin.jvm.functions.Function2) action, continuation);
    }
}
