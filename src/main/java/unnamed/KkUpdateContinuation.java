/*
 * Continuation for AmplitudeClient.update. Resuming it stores the passed result, sets the top bit
 * of label so that update can tell a resumed call from a fresh one, and calls update again with a
 * null second argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class AmplitudeUpdateContinuation extends Continuation3 {
    public AmplitudeClient result;
    public IdentityConfiguration state;
    public Object resultValue;
    public int label;
    public final AmplitudeClient owner;

    public AmplitudeUpdateContinuation(AmplitudeClient amplitudeClient, Continuation3 continuation3) {
        super(continuation3);
        this.owner = amplitudeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return AmplitudeClient.update(this.owner, null, this);
    }
}
