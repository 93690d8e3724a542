/*
 * A two-argument composable callback that re-runs an indicator composable with the captured
 * modifier, amount, color and index. Mode 0 calls IndicatorComposables.indicator, and any other
 * mode calls indicatorVariant. Bit 0 of the captured flags is set before they go through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda3 implements Function2 {

    public final int mode;

    public final int index;

    public final Modifier modifier;

    public final int flags;

    public final float amount;

    public final long color;

    /**
     * Argument order differs from field order: i is the flags, i2 the index, i3 the mode.
     */
    public RenderLambda3(float f, int i, int i2, int i3, long j, Modifier combinableContext) {
        this.mode = i3;
        this.modifier = combinableContext;
        this.amount = f;
        this.color = j;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) a;
                ((Number) b).intValue();
                int i3 = ComposeDimens.updateChangedFlags(this.flags | 1);
                IndicatorComposables.indicator(this.modifier, this.amount, this.color, composer, i3, this.index);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                ((Number) b).intValue();
                // Any mode other than 0 lands here, so a mode outside 0 and 1 still renders the
                // variant.
                int i6 = ComposeDimens.updateChangedFlags(this.flags | 1);
                IndicatorComposables.indicatorVariant(this.modifier, this.amount, this.color, composer, i6, this.index);
                return Unit.INSTANCE;
            }
        }
    }
}
