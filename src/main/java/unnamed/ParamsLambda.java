/*
 * Captures the arguments of one ParamsContent.ParamsItem call and replays them when invoked with a
 * Composer and an Integer of change flags. Only the composer comes from the invocation. Every
 * other argument, including the change bits, comes from the fields set at construction, so
 * repeated invocations render with the same values.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier config;
    public final boolean flag;
    public final androidx.compose.foundation.interaction.MutableInteractionSource type;
    public final long startTime;
    public final long endTime;
    public final e82 textStyle;
    /**
     * Raw change bits from the call site; invoke adjusts them before passing them on.
     */
    public final int changed;

    public ParamsLambda(boolean enabled, Function0 onClick, Modifier config, boolean flag,
                                androidx.compose.foundation.interaction.MutableInteractionSource type, long startTime, long endTime, e82 textStyle, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.config = config;
        this.flag = flag;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        ((Integer) a2).getClass();
        // The low bit is forced on before normalizing, so changed 6 becomes 7 before
        // updateChangedFlags.
        int changed = ComposeUtils2.updateChangedFlags(this.changed | 1);
        ParamsContent.ParamsItem(this.enabled, this.onClick, this.config, this.flag, this.type,
                this.startTime, this.endTime, this.textStyle, composer, changed);
        return Unit.INSTANCE;
    }
}
