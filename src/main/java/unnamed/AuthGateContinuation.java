/*
 * Resume point for the suspending VodPlayerViewModel.getDownloadAuthGate: it keeps the result,
 * sets the sign bit of stateBits and calls that method again with itself, so the method picks up
 * after its suspension point.
 */
package unnamed;

import com.ralromex.core.domain.authgate.model.AuthGate;

public final class AuthGateContinuation extends Continuation3
{
    public Object result;
    public int stateBits;
    public final VodPlayerViewModel owner;
    public AuthGate authGate;

    public AuthGateContinuation(final VodPlayerViewModel owner, final Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.getDownloadAuthGate(null, this);
    }
}
