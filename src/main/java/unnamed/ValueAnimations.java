package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Compose's animateValueAsState as the compiled composables call it. */
public final class ValueAnimations {
    private ValueAnimations() {
    }

    /**
     * (target, converter, spec, visibilityThreshold, label): bit 8 of defaults leaves the threshold unset; no finish
     * listener; the changed flags are not passed on.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static State animate(Object target, TwoWayConverter converter, AnimationSpec spec, Object visibilityThreshold, String label,
            Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateValueAsState(target, converter, spec, (defaults & 8) != 0 ? null : visibilityThreshold, label,
                null, composer, 0, 32);
    }
}
