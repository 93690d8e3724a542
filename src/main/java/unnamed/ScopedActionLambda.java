/*
 * Re-invokes an ActionRow composable with a stored style spec, text and action. Type 0 calls
 * n60.ActionRow; any other type calls RowComposables.ActionRow.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedActionLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int type;
    public final TextStyleSpec spec;
    public final String text;
    public final Function0 action;

    public ScopedActionLambda(TextStyleSpec textStyleSpec, String str, Function0 function0, int i, int i2) {
        this.type = i2;
        this.spec = textStyleSpec;
        this.text = str;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer from Compose is only null-checked; both branches pass flags built from the
        // constant 1, so the caller's changed bits never reach ActionRow.
        switch (i) {
            case 0: {
                int flags = c47.S(1);
                Function0 function0 = this.action;
                n60.ActionRow(this.spec, this.text, function0, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = c47.S(1);
                Function0 function0 = this.action;
                RowComposables.ActionRow(this.spec, this.text, function0, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
