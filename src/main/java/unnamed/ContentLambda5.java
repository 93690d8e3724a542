/*
 * Captures every argument of ComposeSheetComponents.ContainerBox so that Compose can call it again
 * with just a Composer. invoke ignores the Integer it receives and passes the stored values with
 * flags derived from changed | 1.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 implements Function2 {
    public final boolean firstFlag;
    public final Function0 action;
    public final ku8 modifier;
    public final boolean secondFlag;
    public final long firstValue;
    public final long secondValue;
    public final e82 content;
    /**
     * The changed bits from the original call, reused unchanged on every invoke.
     */
    public final int changed;

    public ContentLambda5(boolean z, Function0 function0, ku8 modifier, boolean z2, long j, long j2, e82 content, int i) {
        this.firstFlag = z;
        this.action = function0;
        this.modifier = modifier;
        this.secondFlag = z2;
        this.firstValue = j;
        this.secondValue = j2;
        this.content = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        long j = this.secondValue;
        e82 content = this.content;
        // Bit 0 is set before the flags are derived, whatever the caller passes: a stored 4
        // becomes 5, and 5 stays 5.
        int flags = c47.S(this.changed | 1);
        ku8 modifier = this.modifier;
        ComposeSheetComponents.ContainerBox(this.firstFlag, this.action, modifier, this.secondFlag, this.firstValue, j, content, composer, flags);
        return Unit.INSTANCE;
    }
}
