/*
 * Function2 taking a Composer and an Integer that recomposes a seek bar with the owner, timeout,
 * callback and modifier captured at construction: kind 0 calls SeekBarSection and any other kind
 * SeekBarContent. The incoming Integer is only null-checked, and both branches return Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda implements Function2 {
    public final int kind;
    public final BaseListGroups owner;
    public final long timeout;
    public final Function1 callback;
    public final Modifier options;

    public DelegatingLambda(final BaseListGroups owner, final long timeout, final Function1 callback, final Modifier options, int n, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timeout = timeout;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Object instance = Unit.INSTANCE;
        final int n = 1;
        switch (kind) {
            default: {
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Flags are derived from the constant 1, not from o2, so each invocation passes
                // the same value to the composable.
                final int n2 = ComposeUtils2.computeChanged(n);
                ComposeScreen.SeekBarContent(this.owner, this.timeout, this.callback, this.options, composer, n2);
                return instance;
            }
            case 0: {
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                final int n2 = ComposeUtils2.computeChanged(n);
                SeekBarComposables.SeekBarSection(this.owner, this.timeout, this.callback, this.options, composer, n2);
                return instance;
            }
        }
    }
}
