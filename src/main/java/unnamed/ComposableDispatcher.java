/*
 * Wraps one of three composable calls as a Function2 of composer and flags, so Compose can repeat
 * the call. The constructor used fixes mode and the type of target: mode 0 draws a Spacer with a
 * Modifier, mode 1 a reaction animation box for a UiStateHolder, and mode 2 indicators for a List.
 * Each branch unboxes the Integer second argument without using it, so a null or non-Integer value
 * throws. Each branch also passes changed with bit 1 set through updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {

    public final int mode;
    public final float value;
    public final Object target;
    public final int changed;

    public ComposableDispatcher(float value, Modifier target, int changed) {
        this.mode = 0;
        this.value = value;
        this.target = target;
        this.changed = changed;
    }

    public ComposableDispatcher(UiStateHolder target, float value, int changed) {
        this.mode = 1;
        this.target = target;
        this.value = value;
        this.changed = changed;
    }

    public ComposableDispatcher(List target, float value, int changed) {
        this.mode = 2;
        this.target = target;
        this.value = value;
        this.changed = changed;


    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Mode records which constructor ran, so target always has the type the branch casts to.
        // Mode 0 and any unknown mode reach the default Spacer branch.
        switch (mode) {
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = ComposeDimens.updateChangedFlags(changed | 1);
                UiStateHolder localModel = (UiStateHolder) target;
                UiHelpers.reactionAnimationBox(localModel, value, Modifier.Companion, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                List list = (List) target;
                ComposeUiUtils.DrawIndicators(list, value, composer, ComposeDimens.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) target;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ComposeEffects.Spacer(value, modifier, composer, ComposeDimens.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
