/*
 * Renders one of two UI functions when invoked with a composer and an Integer, passing each the
 * captured context, modifier, result callback and enabled flag. The constructor decides which one:
 * the first sets mode 0, which calls FilterToggle, and the second sets mode 1, which calls
 * DetailInfoSectionWithTheme.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerCallFunction implements Function2 {
    public final int mode;
    public final TitledLiveDataHolder context;
    public final Modifier target;
    public final boolean enabled;
    public final Function1 onResult;

    /**
     * The two constructors take the same values in different orders, and the order chosen fixes
     * the mode.
     */
    public PlayerCallFunction(TitledLiveDataHolder context, Modifier target, boolean enabled, Function1 onResult, int flags) {
        this.mode = 0;
        this.context = context;
        this.target = target;
        this.enabled = enabled;
        this.onResult = onResult;
    }

    public PlayerCallFunction(TitledLiveDataHolder context, boolean enabled, Function1 onResult, Modifier target, int flags) {
        this.mode = 1;
        this.context = context;
        this.enabled = enabled;
        this.onResult = onResult;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Predicate2 composer = (Predicate2) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked; ComposeUtils2.update(1) is passed in
                // its place.
                TvingUiHelper.FilterToggle(ComposeUtils2.update(1), this.context, composer, this.target, this.onResult, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                Predicate2 composer = (Predicate2) obj;
                ((Integer) obj2).getClass();
                ComposeHelpers.DetailInfoSectionWithTheme(ComposeUtils2.update(1), this.context, composer, this.target, this.onResult, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
