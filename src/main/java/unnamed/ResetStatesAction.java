/*
 * Zero-argument callback that clears two Compose MutableState holders by setting each to null. The
 * two kind branches are identical, so kind does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStatesAction implements Function0 {
    public final int kind;
    /**
     * This holder is cleared before second on each call.
     */
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;

    public ResetStatesAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.kind = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both cases perform the same two writes in the same order.
        switch (this.kind) {
            case 0:
                this.first.setValue(null);
                this.second.setValue(null);
                return Unit.INSTANCE;
            default:
                this.first.setValue(null);
                this.second.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
