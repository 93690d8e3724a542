/*
 * Stores every argument of one FlowLifecycleUtils.render call so Compose can repeat that call as a
 * Function2 of composer and flags. invoke replays the stored values unchanged with the composer it
 * receives. Only the changed flags are recomputed: bit 1 is set and the result goes through
 * updateChangedFlags, while defaultFlags is passed on as stored.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {

    public final String name;
    public final String hint;
    public final String tag;
    public final long timeoutMillis;
    public final ButtonStyle style;
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public ComposableInvoker4(String name, String hint, String tag, long timeoutMillis, ButtonStyle style, boolean enabled, Function1 onClick,
                              Modifier modifier, int changed, int defaultFlags) {
        this.name = name;
        this.hint = hint;
        this.tag = tag;
        this.timeoutMillis = timeoutMillis;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;

        ((Integer) p2).intValue();
        int updatedFlags = ComposeDimens.updateChangedFlags(changed | 1);

        FlowLifecycleUtils.render(name, hint, tag, timeoutMillis, style, enabled, onClick, modifier, composer, updatedFlags, defaultFlags);

        return Unit.INSTANCE;
    }
}
