/*
 * Defers a single call to one of 30 static Braze helpers until invoke() runs, picking the helper
 * by caseIndex and passing it the captured string. The helper's return value comes back unchanged
 * as the lambda result, so its type depends on the chosen case.
 */
package unnamed;

import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.support.UriUtils;

import kotlin.jvm.functions.Function0;

/**
 * Lambda wrapping a single String argument; {@code caseIndex} selects which Braze helper receives it.
 */
public final class BrazeStringInvoker implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 each map to their own helper, and any other value,
     * including negatives, falls through to the default helper.
     */
    public final int caseIndex;
    /**
     * Passed as is to whichever helper is selected. No null check is made here, so null handling
     * is left to that helper.
     */
    public final String argument;

    /**
     * Arguments come string first and selector second, the reverse of the field order.
     */
    public BrazeStringInvoker(String argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Read once into a local, so every branch sees the same captured value.
        String arg = argument;
        switch (caseIndex) {
            case 0:
                return JsonUtils.b(arg);
            case 1:
                return JsonUtils.e(arg);
            case 2:
                return PermissionUtils.h(arg);
            case 3:
                return PermissionUtils.c(arg);
            case 4:
                return ReflectionUtils.b(arg);
            case 5:
                return SessionStorageDataStoreProvider$Companion.a(arg);
            case 6:
                return TriggerDataStoreProvider$Companion.b(arg);
            case 7:
                return TriggerDataStoreProvider$Companion.f(arg);
            case 8:
                return UriAction.j(arg);
            case 9:
                return UriAction.f(arg);
            case 10:
                return UriAction.a(arg);
            case 11:
                return UriUtils.a(arg);
            case 12:
                return UserJavascriptInterfaceBase.o(arg);
            case 13:
                return UserJavascriptInterfaceBase.p(arg);
            case 14:
                return UserJavascriptInterfaceBase.t(arg);
            case 15:
                return UserJavascriptInterfaceBase.e(arg);
            case 16:
                return UserJavascriptInterfaceBase.g(arg);
            case 17:
                return UserJavascriptInterfaceBase.E(arg);
            case 18:
                return UserJavascriptInterfaceBase.y(arg);
            case 19:
                return UserJavascriptInterfaceBase.a(arg);
            case 20:
                return UserJavascriptInterfaceBase.H(arg);
            case 21:
                return UserJavascriptInterfaceBase.A(arg);
            case 22:
                return ValidationUtils.a(arg);
            case 23:
                return ValidationUtils.k(arg);
            case 24:
                return ValidationUtils.i(arg);
            case 25:
                return WebContentUtils.g(arg);
            case 26:
                return WebContentUtils.l(arg);
            case 27:
                return WebContentUtils.h(arg);
            case 28:
                return com.braze.models.outgoing.event.a.n(arg);
            // Reached by 29 and by any value outside 0 to 28; no index is rejected.
            default:
                return com.braze.models.outgoing.event.a.d(arg);
        }
    }
}
