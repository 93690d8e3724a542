/*
 * Composable function object that holds captured arguments and re-renders one of two composables
 * when it is invoked with a Composer and a changed flag. The variant field is fixed by the
 * constructor that ran and selects the target. Variant 0 casts target to an AnalyticsLogger and
 * calls LifecycleEffects.render. Variant 1 casts target to a String and calls ViewUtils2.render.
 * The Integer argument is only checked for null.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Modifier modifier;
    public final int changed;

    public ConfigLambda(AnalyticsLogger logger, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Modifier modifier, int changed) {
        this.variant = 0;
        this.target = logger;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 0: {
                AnalyticsLogger logger = (AnalyticsLogger) this.target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // ORing in 1 means the value passed to RecomposeFlags.update always has its lowest
                // bit set; for example, changed 4 becomes 5.
                int flags = RecomposeFlags.update(changed | 1);
                LifecycleEffects.render(logger, firstFlag, this.secondFlag, this.thirdFlag, fourthFlag, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // This path passes a fixed 7 to RecomposeFlags.update and forwards changed
                // separately as the last argument.
                int flags = RecomposeFlags.update(7);
                ViewUtils2.render(firstFlag, this.secondFlag, modifier, this.thirdFlag, fourthFlag, text, composer, flags, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The unused parameter is never stored, and text goes into target so that variant 1 in invoke
     * can cast it back.
     */
    public ConfigLambda(boolean firstFlag, boolean secondFlag, Modifier modifier, boolean thirdFlag, boolean fourthFlag, String text, int unused, int changed) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.target = text;
        this.changed = changed;
    }
}
