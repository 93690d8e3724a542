package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Compose's AnimatedVisibility as the compiled composables call it, with the default enter and exit transitions. */
public final class AnimatedVisibilities {
    private AnimatedVisibilities() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void AnimatedVisibilityBlock(int changed, int defaults, Function3 content, Composer composer, Modifier modifier, boolean visible) {
        // Bits 2, 3 and 4 of the defaults mask leave enter, exit and label at their defaults.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, null, null, null, content, composer, changed, defaults | 28);
    }
}
