/*
 * A two-argument composable callback that re-invokes one of two composables with captured
 * arguments. The constructor used fixes mode: the first sets 0 and renders
 * MatchScheduleUi.renderCollapsible, the second sets 1 and renders ContentScale.renderToggle. The
 * content and onClick fields hold different types in each mode and are cast back to them in
 * invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {

    public final int mode;

    public final float amount;

    public final Object content;

    public final boolean enabled;

    public final Object onClick;

    public final int changed;

    public final int flags;

    public ButtonLambda(ScheduleViewModel2 scheduleViewModel2, Modifier combinableContext, float f, boolean z, int i, int i2) {
        this.mode = 0;
        this.content = scheduleViewModel2;
        this.onClick = combinableContext;
        this.amount = f;
        this.enabled = z;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                // The first argument is the Composer for the call.
                Composer composer = (Composer) a;
                ((Number) b).intValue();
                // Bit 0 of the captured flags is forced on before they pass through
                // updateChangedFlags for the composable call.
                int i3 = ComposeDimens.updateChangedFlags(this.flags | 1);
                MatchScheduleUi.renderCollapsible((ScheduleViewModel2) this.content, (Modifier) this.onClick, this.amount, this.enabled, composer, i3, this.changed);
                return Unit.INSTANCE;
            }
            // Reached by mode 1, the only other value the constructors set.
            default: {
                Composer composer = (Composer) a;
                ((Number) b).intValue();
                int i6 = ComposeDimens.updateChangedFlags(this.flags | 1);
                ContentScale.renderToggle(this.amount, (Function1) this.content, this.enabled, (Function0) this.onClick, composer, i6, this.changed);
                return Unit.INSTANCE;
            }
        }
    }

    public ButtonLambda(float f, Function1 onStreamNormToggle, boolean z, Function0 function0, int i, int i2) {
        this.mode = 1;
        this.amount = f;
        this.content = onStreamNormToggle;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i;
        this.changed = i2;
    }
}
