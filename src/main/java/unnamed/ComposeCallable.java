/*
 * Composable-lambda closure that captures the arguments for one of three composable calls and
 * replays them when Compose invokes it with a Composer and an int. Each constructor fixes kind,
 * and Java picks the overload by the static types of the arguments, which is why the parameter
 * order differs between them. invoke casts the captured Objects back to the types its constructor
 * took, computes changed flags with bit 1 forced on, makes the call and returns Unit.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallable implements Function2 {
    public final int kind;
    public final Object subject;
    public final long color;
    public final Object title;
    public final float thickness;
    public final int inflatedId;
    public final int defaults;

    public ComposeCallable(AppLogging subject, Modifier title, float thickness, long color, int inflatedId,
            int defaults) {
        this.kind = 1;
        this.subject = subject;
        this.title = title;
        this.thickness = thickness;
        this.color = color;
        this.inflatedId = inflatedId;
        this.defaults = defaults;
    }

    public ComposeCallable(ContentArgs subject, long color, Modifier title, float thickness, int inflatedId,
            int defaults) {
        this.kind = 2;
        this.subject = subject;
        this.color = color;
        this.title = title;
        this.thickness = thickness;
        this.inflatedId = inflatedId;
        this.defaults = defaults;
    }

    public ComposeCallable(t31 subject, TabIconAnchor title, long color, int inflatedId, float thickness,
            int defaults) {
        this.kind = 0;
        this.subject = subject;
        this.title = title;
        this.color = color;
        this.inflatedId = inflatedId;
        this.thickness = thickness;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        int inflatedId = this.inflatedId;
        Object title = this.title;
        Object subject = this.subject;
        // In every branch the int argument is only unboxed, so anything but an Integer throws
        // ClassCastException; its value is otherwise unused.
        switch (kind) {
            case 0:
                {
                    t31 tab = (t31) subject;
                    TabIconAnchor anchor = (TabIconAnchor) title;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // In this branch defaults feeds the changed flags and inflatedId is passed
                    // through as an ordinary argument, the reverse of kinds 1 and 2.
                    int changed = ComposeUtils2.updateChangedFlags(this.defaults | 1);
                    ChatHelper.indicator(tab, anchor, this.color, this.inflatedId, thickness, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AppLogging logging = (AppLogging) subject;
                    Modifier modifier = (Modifier) title;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // Here inflatedId feeds the changed flags and defaults is passed last.
                    int changed = ComposeUtils2.updateChangedFlags(inflatedId | 1);
                    logging.divider(modifier, thickness, this.color, composer, changed, this.defaults);
                    return Unit.INSTANCE;
                }
            // Reached for kind 2, the value the ContentArgs constructor sets.
            default:
                {
                    ContentArgs args = (ContentArgs) subject;
                    Modifier modifier = (Modifier) title;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changed = ComposeUtils2.updateChangedFlags(inflatedId | 1);
                    ComposeRows.row(args, this.color, modifier, thickness, composer, changed, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
