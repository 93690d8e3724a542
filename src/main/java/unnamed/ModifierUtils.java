/*
 * Provides a shared tween spec and a helper that extends a modifier chain only when a condition
 * holds.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function1;

/**
 * Modifier helpers.
 */
public abstract class ModifierUtils {

    /**
     * The duration comes from the platform scroll-bar fade duration, read once at class load, with
     * no delay and fast-out-slow-in easing.
     */
    public static final androidx.compose.animation.core.TweenSpec scrollFadeSpec = androidx.compose.animation.core.AnimationSpecKt.tween(
            ViewConfiguration.getScrollBarFadeDuration(), 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()
    );

    // Appends the modifier built by block only when condition holds
    public static Modifier modifyIf(Modifier modifier, boolean condition, Function1 block) {
        // Both null checks run before condition is looked at, so a null modifier or block throws
        // even when condition is false.
        modifier.getClass();
        block.getClass();
        return condition ? modifier.then((Modifier) block.invoke(Modifier.Companion)) : modifier;
    }
}
