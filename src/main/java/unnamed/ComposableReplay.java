/*
 * Restart updater for three button composables. The constructor overload that is called fixes
 * mode. invoke later calls the matching function again with the stored modifier, onClick, enabled
 * and changed values, taking the Composer from its first argument. Mode 0 calls renderChatButton,
 * mode 1 calls drawOverlayButton, and any other mode calls FanTalkButton.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableReplay implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, according to the order of their parameters.
     */
    public final int mode;
    public final Function0 onClick;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * The caller's changed mask. Before each re-run the low bit is ORed in and the result is
     * passed through updateChangedFlags.
     */
    public final int changed;

    public ComposableReplay(Modifier modifier, Function0 onClick, boolean enabled, int changed) {
        this.mode = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read.
        int mode = this.mode;
        Composer composer = (Composer) obj;
        switch (mode) {
            case 0: {
                ChatHelper.renderChatButton(ComposeUtils2.updateChangedFlags(this.changed | 1), composer, this.modifier, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                VaLineViews.drawOverlayButton(ComposeUtils2.updateChangedFlags(this.changed | 1), composer, this.modifier, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                VodDetailUi.FanTalkButton(ComposeUtils2.updateChangedFlags(this.changed | 1), composer, this.modifier, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the same fields as the first constructor; only the parameter order, with onClick
     * first, selects mode 1.
     */
    public ComposableReplay(Function0 onClick, boolean enabled, Modifier modifier, int changed) {
        this.mode = 1;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The parameter order with enabled first selects mode 2.
     */
    public ComposableReplay(boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.mode = 2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }
}
