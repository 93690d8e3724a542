/*
 * Builds the list content of an auth-gate screen. Invoked with a LazyListScope, it always adds one
 * item rendered by AuthGateContent, and it adds a second item rendered by AuthGateSheet unless
 * isFirstRun and isLoggedIn are both true. Every value it passes along is captured once in final
 * fields by the constructor, so the lambda keeps no state of its own.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import com.ralromex.core.domain.authgate.model.RawAuthGateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthGateLambda implements Function1 {

    /**
     * isFirstRun and isLoggedIn are used twice: they are passed to AuthGateContent and they decide
     * whether the sheet item is added.
     */
    public final boolean isFirstRun;
    public final boolean isLoggedIn;
    public final AuthGateSheetUiState state;
    public final Function0 onDismiss;
    public final Function1 onResult;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final AuthGateLayout theme;
    public final Function2 content;
    public final Function0 onRetry;
    public final boolean isLoading;
    public final Function0 onClose;
    public final RawAuthGateAction action;
    public final boolean isDark;

    /**
     * Arguments fill the fields by position, and several parameter names differ from the fields
     * they fill (isChipEnabled becomes isVisible, isFullScreen becomes isDark), so callers must
     * follow the order, not the names.
     */
    public AuthGateLambda(boolean isFirstRun, boolean isLoggedIn, AuthGateSheetUiState state, Function0 dismissAllAlerts, Function1 onSubChipTapped, boolean isEnabled, boolean isChipEnabled, AuthGateLayout sizeGroup, Function2 chipBufferItemComposable, Function0 shouldUseGreyIcons, boolean imageResultKey, Function0 onChipsReceived, RawAuthGateAction action, boolean isFullScreen) {
        super();
        this.isFirstRun = isFirstRun;
        this.isLoggedIn = isLoggedIn;
        this.state = state;
        this.onDismiss = dismissAllAlerts;
        this.onResult = onSubChipTapped;
        this.isEnabled = isEnabled;
        this.isVisible = isChipEnabled;
        this.theme = sizeGroup;
        this.content = chipBufferItemComposable;
        this.onRetry = shouldUseGreyIcons;
        this.isLoading = imageResultKey;
        this.onClose = onChipsReceived;
        this.action = action;
        this.isDark = isFullScreen;
    }

    @Override
    public final Object invoke(Object obj) {

        androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) obj;

        // AuthGateContent gets every captured value except isDark, in an order different from the
        // constructor's.
        AuthGateContent authGateContent = new AuthGateContent(state, onDismiss, onResult, isEnabled, isFirstRun, isLoggedIn, isVisible, theme, content, onRetry, isLoading, onClose, action);

        // Both items are added with a null key and a null content type.
        scope.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-973844550, true, authGateContent));

        // For example, true and true skip the sheet, while true and false, or false with either
        // value, add it.
        if (!this.isFirstRun || !this.isLoggedIn) {
            scope.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(85393023, true, new AuthGateSheet(state, isDark, onResult, 0)));
        }

        return Unit.INSTANCE;
    }

}
