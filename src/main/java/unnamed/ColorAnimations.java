package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * The compiled composables' colour animation call: the changed and default flags of the caller
 * are not passed on. The state holds Compose's Color.
 */
public final class ColorAnimations {
    private ColorAnimations() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static State animate(long target, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        return ColorAnimationStatesKt.animatedColorState(target, spec, label, composer, 0);
    }
}
