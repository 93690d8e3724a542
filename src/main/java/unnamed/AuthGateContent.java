/*
 * Wraps the auth-gate sheet's state, callbacks, display flags, layout and action as a
 * three-argument composable lambda. When the composer invokes it, it draws the sheet by passing
 * the stored values to ComposablesKt.AuthGateContent. It skips that work when the composer reports
 * that nothing needs redrawing. The first argument it receives is never read.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.RawAuthGateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is fixed at construction, so each invocation renders with the same captured values
 * and callbacks.
 */
public final class AuthGateContent implements kotlin.jvm.functions.Function3 {
    public final AuthGateSheetUiState state;
    public final Function0 onDismiss;
    public final Function1 onAction;
    public final boolean showTitle;
    public final boolean showClose;
    public final boolean showLogo;
    public final boolean isDarkTheme;
    public final AuthGateLayout layout;
    public final Function2 onRetry;
    public final Function0 onBack;
    public final boolean isLoading;
    public final Function0 onSignIn;
    public final RawAuthGateAction action;

    public AuthGateContent(final AuthGateSheetUiState state, final Function0 onDismiss, final Function1 onAction, final boolean showTitle, final boolean showClose, final boolean showLogo, final boolean isDarkTheme, final AuthGateLayout layout, final Function2 onRetry, final Function0 onBack, final boolean isLoading, final Function0 onSignIn, final RawAuthGateAction action) {
        super();
        this.state = state;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.showTitle = showTitle;
        this.showClose = showClose;
        this.showLogo = showLogo;
        this.isDarkTheme = isDarkTheme;
        this.layout = layout;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.isLoading = isLoading;
        this.onSignIn = onSignIn;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Composer composer = (Composer)o2;
        // The third argument carries the change flags supplied by the composer for this call.
        final int intValue = (int)o3;
        // Work runs unless the masked bits equal exactly 16, with bit 0 passed as a separate hint;
        // for example changed=16 masks to 16 and permits skipping, while changed=17 masks to 17
        // and forces a render.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            ComposablesKt.AuthGateContent(this.state, this.onDismiss, this.onAction, null, this.showTitle, this.showClose, this.showLogo, this.isDarkTheme, this.layout, this.onRetry, this.onBack, this.isLoading, this.onSignIn, this.action, composer, 100663296);
        } else {
            composer.skipToGroupEnd();
        }
        // The lambda returns Unit whether it rendered or skipped.
        return Unit.INSTANCE;
    }

}
