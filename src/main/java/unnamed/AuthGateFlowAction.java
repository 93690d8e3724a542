/*
 * Bundles the arguments of one of three composable calls into a single Function2 that a Composer
 * later invokes with itself and a changed-flags integer. Each constructor fixes kind at 0, 1 or 2
 * and stores its arguments in the shared fields. invoke switches on kind, casts those fields back
 * to the types that constructor took, and forwards them to FilterBase.render,
 * StateHolderContent.render or ComposeTabHost.renderAuthGate. All fields are final, so one
 * instance always replays the same call.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.AuthGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthGateFlowAction implements Function2 {
    public final int kind;
    /**
     * These fields are typed Object because their meaning depends on kind: trailing holds a
     * Function2 for kind 0, a ComposableContent for kind 1 and an AuthGate for kind 2. A cast in
     * invoke throws ClassCastException if kind and contents ever disagree.
     */
    public final Object model;
    public final Object primary;
    public final boolean enabled;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;
    public final Object trailing;
    /**
     * For kind 0 this is an ordinary argument to FilterBase.render; for kinds 1 and 2 it is the
     * base of the flags handed to the callee.
     */
    public final int number;

    public AuthGateFlowAction(ParamsBase model, int number, boolean enabled, Function1 primary, Function1 secondary, Function1 tertiary, Function1 extra, Function2 trailing) {
        this.kind = 0;
        this.model = model;
        this.number = number;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                ParamsBase params = (ParamsBase) this.model;
                Function1 function = (Function1) this.primary;
                Function1 function1 = (Function1) this.secondary;
                Function1 function2 = (Function1) this.tertiary;
                Function1 function3 = (Function1) this.extra;
                Function2 function4 = (Function2) this.trailing;
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // When the low two bits of changed equal 2, no parameter changed and the composer
                // may skip the body. For example, changed 2 gives false and may lead to
                // skipToGroupEnd, while changed 3 reports a change.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The fifth argument is always null, and the callee receives 0 as its own
                    // flags.
                    FilterBase.render((FilterParams) params, this.number, this.enabled, function, null, function1, function2, function3, function4, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StateHolder stateHolder = (StateHolder) this.model;
                Modifier modifier = (Modifier) this.primary;
                StyleSpec style = (StyleSpec) this.secondary;
                InteractionHolder interaction = (InteractionHolder) this.tertiary;
                ComposableContent leadingContent = (ComposableContent) this.extra;
                ComposableContent trailingContent = (ComposableContent) this.trailing;
                Composer composer = (Composer) object;
                // Unlike kind 0, there is no skip check here, so the body always renders. Its
                // flags come from number with bit 0 set: for example, number 4 becomes
                // updateFlags(5).
                int flags = ComposeDimens.updateFlags(1 | this.number);
                StateHolderContent.render(stateHolder, modifier, this.enabled, style, interaction, leadingContent, trailingContent, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                AuthGateState state = (AuthGateState) this.model;
                String text = (String) this.extra;
                AuthGate gate = (AuthGate) this.trailing;
                Function1 function = (Function1) this.primary;
                Function1 function1 = (Function1) this.secondary;
                Function1 function2 = (Function1) this.tertiary;
                Composer composer = (Composer) object;
                int flags = ComposeDimens.updateFlags(this.number | 1);
                ComposeTabHost.renderAuthGate(state, this.enabled, text, gate, function, function1, function2, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public AuthGateFlowAction(StateHolder model, Modifier primary, boolean enabled, StyleSpec secondary, InteractionHolder tertiary, ComposableContent extra, ComposableContent trailing, int number) {
        this.kind = 1;
        this.model = model;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.trailing = trailing;
        this.number = number;
    }

    /**
     * Argument order differs from field order, so extra receives the String and trailing receives
     * the AuthGate, matching the casts in the default branch.
     */
    public AuthGateFlowAction(AuthGateState model, boolean enabled, String extra, AuthGate trailing, Function1 primary, Function1 secondary, Function1 tertiary, int number) {
        this.kind = 2;
        this.model = model;
        this.enabled = enabled;
        this.extra = extra;
        this.trailing = trailing;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.number = number;
    }
}
