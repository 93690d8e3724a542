/*
 * Composable content lambda that calls ComposeWidgets.t with the stored start and end and the
 * composer it receives, always passing ComposeDimens.S(1) as the changed flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairContent implements Function2 {
    public final float end;
    public final float start;

    public FloatPairContent(float start, float end, int index) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The second argument is only unboxed; its flags are not forwarded.
        float f = this.end;
        int changedFlags = ComposeDimens.S(1);
        ComposeWidgets.t(this.start, f, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
