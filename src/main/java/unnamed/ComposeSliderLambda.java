/*
 * Captures a slider's state holder, value, range, step, callbacks and flags so that
 * ScrollModifiers.SliderContent can be called again with a new composer. invoke forwards every
 * captured value unchanged except the changed flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSliderLambda implements Function2 {
    public final BoardHeader viewModel;
    public final Function1 onValueChange;
    public final float value;
    public final float minValue;
    public final float maxValue;
    public final float step;
    public final Function1 onValueChangeFinished;
    public final int changed;
    /**
     * Passed through untouched as the last argument of SliderContent.
     */
    public final int defaults;

    public ComposeSliderLambda(BoardHeader viewModel, Function1 onValueChange, float value, float minValue, float maxValue, float step, Function1 onValueChangeFinished, int changed, int defaults) {
        this.viewModel = viewModel;
        this.onValueChange = onValueChange;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.onValueChangeFinished = onValueChangeFinished;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is forced on before updateChangedFlags, so captured 2 becomes 3; the incoming
        // changed integer is only null-checked and otherwise ignored.
        int composite = ComposeUtils2.updateChangedFlags(this.changed | 1);
        ScrollModifiers.SliderContent(this.viewModel, this.onValueChange, this.value, this.minValue, this.maxValue, this.step, this.onValueChangeFinished, composer, composite, this.defaults);
        return Unit.INSTANCE;
    }
}
