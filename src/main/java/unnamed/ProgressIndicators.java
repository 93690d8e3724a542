package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3's circular progress indicator as the compiled composables call it: (modifier, colour, stroke width, track colour, cap, gap). */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    /** The gap size belongs to newer indicators and is not drawn; the changed flags are not passed on. */
    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        Core3ComposeContentKt.CircularIndicatorContent(modifier, color, strokeWidth, trackColor, strokeCap, defaults, composer, 0);
    }
}
