/*
 * Turns a two-argument Compose content callback (a Composer and a boxed Integer) into a call to
 * MatchScheduleUi.render. The call uses the state, flags and callbacks captured at construction.
 * invoke takes the Composer from its first argument and checks the Integer only for null. It then
 * passes fresh flags from ComposeUtils2.changedFlags(1) together with that Composer.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionCallback2 implements Function2 {
    public final int kind;
    public final ContentItem2 state;
    public final boolean enabled;
    public final boolean expanded;
    public final Function1 onChange;
    public final Function0 onDismiss;

    public ActionCallback2(final ContentItem2 contentItem2, final boolean z, final boolean z2, final Function1 function1, final Function0 function0, final int i, int kind) {
        this.kind = kind;
        this.state = contentItem2;
        this.enabled = z;
        this.expanded = z2;
        this.onChange = function1;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Every kind value, 0 or any other, leads to the same render call with the same captured
        // fields.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeUtils2.changedFlags(1);
                MatchScheduleUi.render(this.state, this.enabled, this.expanded, this.onChange, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUtils2.changedFlags(1);
                MatchScheduleUi.render(this.state, this.enabled, this.expanded, this.onChange, this.onDismiss, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
