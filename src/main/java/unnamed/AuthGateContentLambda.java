/*
 * A composable lambda that captures fourteen arguments and, when the composer calls it, forwards
 * them unchanged to MovieComposablesKt.MovieInfoCard. It always returns Unit. The values are fixed
 * at construction, so a new instance is needed whenever any of them changes.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.RawAuthGateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthGateContentLambda implements Function2 {
    public final AuthGateUiState uiState;
    public final Function0 onClose;
    public final Function1 onAction;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final boolean expanded;
    public final AuthGateConfig config;
    public final Function2 content;
    public final Function0 onConfirm;
    public final boolean dismissible;
    public final Function0 onCancel;
    public final RawAuthGateAction action;

    /**
     * Arguments come in the same order they are forwarded. The trailing changed int is not stored;
     * invoke derives its own flags.
     */
    public AuthGateContentLambda(AuthGateUiState uiState, Function0 onClose, Function1 onAction, Modifier modifier,
            boolean enabled, boolean visible, boolean loading, boolean expanded, AuthGateConfig config, Function2 content,
            Function0 onConfirm, boolean dismissible, Function0 onCancel, RawAuthGateAction action, int changed) {
        this.uiState = uiState;
        this.onClose = onClose;
        this.onAction = onAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.expanded = expanded;
        this.config = config;
        this.content = content;
        this.onConfirm = onConfirm;
        this.dismissible = dismissible;
        this.onCancel = onCancel;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be the Composer. The second is cast to Integer, and anything
        // else throws, but its value is otherwise unused.
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The flags come from a fixed constant passed through interleaveBits, so they are the same
        // on every call and do not depend on the incoming Integer.
        int updatedChanged = ComposeUtils2.interleaveBits(100663297);
        MovieComposablesKt.MovieInfoCard(uiState, onClose, onAction, modifier, enabled, visible, loading, expanded,
                config, content, onConfirm, dismissible, onCancel, action, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
