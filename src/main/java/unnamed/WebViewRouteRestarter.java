package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the web page screen with the arguments it was last called with; kind 1 is the restart
 * of the not-allowed page's notice, kind 0 that of the page itself.
 */
public final class WebViewRouteRestarter implements Function2<Composer, Integer, Unit> {
    private final String url;
    private final Function1 onResult;
    private final ReceiverActionFunction receiverAction;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public WebViewRouteRestarter(String url, Function1 onResult, ReceiverActionFunction receiverAction, Modifier modifier, int changed, int kind) {
        this.url = url;
        this.onResult = onResult;
        this.receiverAction = receiverAction;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        WebViewRoute.WebViewScreen(url, onResult, receiverAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
