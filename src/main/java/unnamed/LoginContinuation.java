/*
 * Holds the state of a suspended login call: six slots for values kept across suspension, the
 * resume label and the last result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.oauth.domain.usecase.Login;

public final class LoginContinuation extends Continuation3 {
    public Object valueOne;
    public Object valueTwo;
    public String valueThree;
    public String valueFour;
    public String valueFive;
    public String valueSix;
    public int resumeLabel;
    public Object suspendResult;
    public final Login login;

    public LoginContinuation(Login login, Continuation continuation) {
        super(continuation);
        this.login = login;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // The sign bit is set on the label, then login is re-entered with a null argument and this
        // continuation.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.login.invoke(null, this);
    }
}
