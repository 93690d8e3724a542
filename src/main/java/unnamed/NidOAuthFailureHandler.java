/*
 * Turns a Throwable into a failure report on the stored NidOAuthCallback, always using the
 * SDK_EXECUTION_ERROR code. Case 0 and the default branch are identical, so kind does not change
 * the outcome.
 */
package unnamed;

import com.navercorp.nid.core.data.errorcode.NidOAuthErrorCode;
import com.navercorp.nid.oauth.util.NidOAuthCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NidOAuthFailureHandler implements Function1 {
    public final int kind;
    public final NidOAuthCallback callback;

    public NidOAuthFailureHandler(NidOAuthCallback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        int i = this.kind;
        NidOAuthCallback nidOAuthCallback = this.callback;
        Throwable throwable = (Throwable)o;
        switch (i) {
            case 0:
                // Reports the throwable's message, falling back to the error code's description
                // when the message is null. The argument must be a non-null Throwable, or the cast
                // or the getMessage call fails.
                nidOAuthCallback.onFailure(
                        NidOAuthErrorCode.SDK_EXECUTION_ERROR.getCode(),
                        throwable.getMessage() == null ? NidOAuthErrorCode.SDK_EXECUTION_ERROR.getDescription() : throwable.getMessage());
                return Unit.INSTANCE;
            default:
                nidOAuthCallback.onFailure(
                        NidOAuthErrorCode.SDK_EXECUTION_ERROR.getCode(),
                        throwable.getMessage() == null ? NidOAuthErrorCode.SDK_EXECUTION_ERROR.getDescription() : throwable.getMessage());
                return Unit.INSTANCE;
        }
    }
}
