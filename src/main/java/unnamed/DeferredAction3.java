/*
 * Three deferred actions share one Function0 class, and the constructor that was used fixes which
 * one runs. Kind 0 builds a ViewFactoryHolder and returns its layout node. Kind 1 checks an
 * auth-gate action: it either launches a loading coroutine or reports the action to a callback.
 * Kind 2 forwards six values to Braze.A1 and returns that result. The generic slots first to fifth
 * and number change meaning with kind, so each constructor and its switch branch must keep the
 * same slot layout.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.Owner;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.ralromex.core.domain.authgate.model.AuthGate;
import com.ralromex.core.domain.authgate.model.AuthGateAction;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction3 implements Function0 {
    public final int kind;
    /**
     * The first slot holds a Context for kind 0, an AuthGate for kind 1 and a String for kind 2.
     * The casts in invoke depend on this.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int number;
    public final Object fifth;

    public DeferredAction3(Context context, Function1 function1, androidx.compose.runtime.a aVar, ComposeScope composeScope, int i, View view) {
        this.kind = 0;
        this.first = context;
        this.second = function1;
        this.third = aVar;
        this.fourth = composeScope;
        this.number = i;
        this.fifth = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The fifth slot is cast to Owner and third to CompositionParent. Only the kind-0
                // constructor fills them with a View and that parent.
                return new ViewFactoryHolder((Context) this.first, (Function1) this.second, (CompositionParent) this.third, (ComposeScope) this.fourth, this.number, (Owner) this.fifth).getLayoutNode();
            case 1:
                AuthGateAction actionLookup = ActionLookup.findAction((AuthGate) this.first, FeatureFlag.TVINGTALK_LIKE);

                // An action with no params starts a ToggleLoadingCoroutine on the provider, and
                // that coroutine gets the handler, state, callback and number. An action with
                // params skips the coroutine and goes straight to the callback as an
                // AuthGateResult.
                if (actionLookup.params.isEmpty()) {
                    CoroutineLauncher.launch(
                            (CoroutineContextProvider) this.third,
                            null,
                            null,
                            new ToggleLoadingCoroutine(
                                    (ActionHandler2) this.fourth,
                                    (MutableState) this.fifth,
                                    (Function1) this.second,
                                    this.number,
                                    null
                            ),
                            3
                    );
                    return Unit.INSTANCE;
                }

                ((Function1) this.second).invoke(new AuthGateResult(actionLookup));
                return Unit.INSTANCE;
            default:
                return Braze.A1((String) this.first, (String) this.second, (BigDecimal) this.third, this.number, (Braze) this.fourth, (BrazeProperties) this.fifth);
        }
    }

    /**
     * The fields are assigned in a different order from the first constructor but land in the same
     * slots, so second is always the Function1.
     */
    public DeferredAction3(AuthGate authGate, CoroutineContextProvider coroutineContextProvider, ActionHandler2 actionHandler2, MutableState mutableState, Function1 function1, int i) {
        this.kind = 1;
        this.first = authGate;
        this.third = coroutineContextProvider;
        this.fourth = actionHandler2;
        this.fifth = mutableState;
        this.second = function1;
        this.number = i;
    }

    /**
     * The Braze instance goes into fourth and the properties into fifth, matching the argument
     * order of the kind-2 call.
     */
    public DeferredAction3(String str, String str2, BigDecimal bigDecimal, int i, Braze braze, BrazeProperties brazeProperties) {
        this.kind = 2;
        this.first = str;
        this.second = str2;
        this.third = bigDecimal;
        this.number = i;
        this.fourth = braze;
        this.fifth = brazeProperties;
    }
}
