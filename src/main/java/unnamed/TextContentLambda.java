/*
 * Recompose callback that replays TextLabels.actionChip with a stored text, action callback and
 * changed mask. The two constructors take the same values in opposite order and record kind 0 or
 * 1. Both kinds make the same call, in which the stored mask gets its low bit set and passes
 * through updateChangedFlags. The changed mask supplied to invoke is ignored.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {

    public final int kind;
    public final String text;
    public final Function1 onAction;
    public final int flags;

    public TextContentLambda(String str, Function1 function1, int i) {
        this.kind = 0;
        this.text = str;
        this.onAction = function1;
        this.flags = i;
    }

    public TextContentLambda(Function1 function1, String str, int i) {
        this.kind = 1;
        this.onAction = function1;
        this.text = str;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The branches differ only in kind and make the identical call.
        switch (this.kind) {
            case 0:
                TextLabels.actionChip(ComposeUtils2.updateChangedFlags(this.flags | 1), composer, this.text, this.onAction);
                return Unit.INSTANCE;
            default:
                TextLabels.actionChip(ComposeUtils2.updateChangedFlags(this.flags | 1), composer, this.text, this.onAction);
                return Unit.INSTANCE;
        }
    }
}
