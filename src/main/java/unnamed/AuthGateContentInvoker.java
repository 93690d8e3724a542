/*
 * Re-invokes the auth gate content composable with the arguments captured at construction, so that
 * Compose can restart that call. The Composer passed to invoke is the only input that changes
 * between calls, together with the adjusted changed flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.AuthGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthGateContentInvoker implements Function2 {
    public final boolean visible;
    public final AuthGate authGate;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final int changedFlags;
    public final float alpha;
    public final boolean enabled;
    public final int index;
    public final FetchState state;
    public final GateScope updateScope;

    public AuthGateContentInvoker(FetchState state, GateScope updateScope, boolean enabled, int index, boolean visible, float f, AuthGate authGate, Function1 function1, Function1 function12, int i) {
        this.state = state;
        this.updateScope = updateScope;
        this.enabled = enabled;
        this.index = index;
        this.visible = visible;
        this.alpha = f;
        this.authGate = authGate;
        this.onClick = function1;
        this.onDismiss = function12;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the saved changed flags before updateChangedFlags normalizes them for
        // the repeated call. The Integer second argument is only null-checked and does not affect
        // the flags. Arguments are forwarded by position, so their order must match
        // authGateContent's parameters.
        int i = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        ComposeLayoutHelper.authGateContent(this.state, this.updateScope, this.enabled, this.index, this.visible, this.alpha, this.authGate, this.onClick, this.onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
