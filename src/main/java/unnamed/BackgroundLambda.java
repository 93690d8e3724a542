/*
 * Captures every argument of one BackgroundKt.Background call so the same call can be made again
 * later with a new Composer. invoke casts its first argument to Composer, ignores the second, and
 * always returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BackgroundLambda implements Function2 {
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function1 onClick;
    public final Function2 content;
    /**
     * Stored flag bits; at re-invocation bit 0 is set and the result goes through
     * ComposeU0.updateChangedFlags before reaching Background.
     */
    public final int changed;
    /**
     * Passed back to Background unchanged, so the re-run keeps the same defaults mask as the
     * captured call.
     */
    public final int defaults;
    public final Function1 onDismiss;
    public final BackgroundSpec spec;
    public final int mode;
    public final boolean enabled;
    public final Modifier context;
    public final BackgroundOptions options;
    public final Delimiter delimiter;

    public BackgroundLambda(BackgroundSpec spec, int mode, Delimiter delimiter, boolean enabled, Function1 onChange, Modifier context, BackgroundOptions options, Function1 onSelect, Function1 onClick, Function1 onDismiss, Function2 content, int changed, int defaults) {
        this.spec = spec;
        this.mode = mode;
        this.delimiter = delimiter;
        this.enabled = enabled;
        this.onChange = onChange;
        this.context = context;
        this.options = options;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        // Arguments go back in the same order the constructor took them, with the Composer
        // inserted before the two flag ints.
        BackgroundKt.Background(this.spec, this.mode, this.delimiter, this.enabled, this.onChange, this.context, this.options, this.onSelect, this.onClick, this.onDismiss, this.content, composer, ComposeU0.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
