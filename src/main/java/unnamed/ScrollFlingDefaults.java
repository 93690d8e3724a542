/*
 * Reads the platform scroll friction once at class load and provides a DecayFling remembered in
 * the composition. rememberScrollFling rebuilds the fling only when the density value changes or
 * nothing is remembered yet, so recompositions at the same density reuse one instance.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import android.view.ViewConfiguration;

public abstract class ScrollFlingDefaults {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
    public static final DecayFling rememberScrollFling(ComposeContext composer) {
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(ConfigKeys.LOCAL_DENSITY);
        // Only the density factor is compared, although the whole Density object is captured in
        // the new fling.
        boolean changed = composer.changedValue(density.getDensity());
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            ComponentHolder componentHolder = new ComponentHolder(density);
            DecayFling decayFling = new DecayFling(componentHolder);
            composer.updateRememberedValue(decayFling);
            rememberedValue = decayFling;
        }
        return (DecayFling) rememberedValue;
    }
}
