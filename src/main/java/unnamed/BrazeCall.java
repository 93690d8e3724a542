/*
 * Holds a selector and a string until later: invoke passes the string to one fixed static method
 * picked by the selector and returns that method's result. Selector 0 goes to BrazeProperties, 1
 * to 3 go to BrazePushReceiver.Companion, 4 to 28 go to BrazeUser, and any other value, negatives
 * included, falls to the default BrazeUser method. The selector is final, so one instance always
 * targets the same method each time it is invoked. As a Function0, an instance can be handed to
 * code that decides when to evaluate it.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class BrazeCall implements Function0 {
    public final int selector;
    public final String argument;

    /**
     * The string comes first and the selector second, the reverse of the field order.
     */
    public BrazeCall(String value, int selector) {
        this.selector = selector;
        this.argument = value;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        String value = this.argument;
        // Example: new BrazeCall(s, 4).invoke() returns BrazeUser.d0(s), while new BrazeCall(s,
        // 99) and new BrazeCall(s, -1) both reach the default branch and return BrazeUser.P(s).
        switch (selector) {
            case 0:
                return BrazeProperties.f(value);
            case 1:
                return BrazePushReceiver.Companion.g(value);
            case 2:
                return BrazePushReceiver.Companion.l(value);
            case 3:
                return BrazePushReceiver.Companion.p(value);
            case 4:
                return BrazeUser.d0(value);
            case 5:
                return BrazeUser.a0(value);
            case 6:
                return BrazeUser.f(value);
            case 7:
                return BrazeUser.E(value);
            case 8:
                return BrazeUser.V(value);
            case 9:
                return BrazeUser.b0(value);
            case 10:
                return BrazeUser.G(value);
            case 11:
                return BrazeUser.Z(value);
            case 12:
                return BrazeUser.U(value);
            case 13:
                return BrazeUser.x(value);
            case 14:
                return BrazeUser.W(value);
            case 15:
                return BrazeUser.q(value);
            case 16:
                return BrazeUser.c(value);
            case 17:
                return BrazeUser.R(value);
            case 18:
                return BrazeUser.L(value);
            case 19:
                return BrazeUser.A(value);
            case 20:
                return BrazeUser.u(value);
            case 21:
                return BrazeUser.n(value);
            case 22:
                return BrazeUser.c0(value);
            case 23:
                return BrazeUser.H(value);
            case 24:
                return BrazeUser.l(value);
            case 25:
                return BrazeUser.s(value);
            case 26:
                return BrazeUser.d(value);
            case 27:
                return BrazeUser.C(value);
            case 28:
                return BrazeUser.w(value);
            default:
                return BrazeUser.P(value);
        }
    }
}
