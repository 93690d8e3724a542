/*
 * Turns the Naver login SDK's success and failure callbacks into the result of a suspended
 * coroutine. Each callback resumes the continuation only while it is still active, so a call that
 * arrives after cancellation or after an earlier resume is dropped. A failure, including a success
 * with no access token, is first reported through the client's reporter. The continuation then
 * resumes with a NaverLoginError.
 */
package unnamed;

import com.navercorp.nid.NidOAuth;
import com.navercorp.nid.oauth.util.NidOAuthCallback;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class NaverLoginCallback implements NidOAuthCallback {
    public final CancellableContinuation continuation;
    public final NaverLoginClient reporter;

    public NaverLoginCallback(CancellableContinuation cancellableContinuation, NaverLoginClient naverLoginClient) {
        this.continuation = cancellableContinuation;
        this.reporter = naverLoginClient;
    }

    @Override
    public final void onFailure(String errorCode, String errorDescription) {
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        errorCode.getClass();
        errorDescription.getClass();
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            // Retryable only when the code is in RETRYABLE_CODES; the message joins the provider
            // tag, the code and the description.
            boolean retryable = NaverLoginError.RETRYABLE_CODES.contains(errorCode);
            String message = StringConcat.concat("[naver] ", errorCode, " ", errorDescription);
            NaverLoginError error = new NaverLoginError(errorCode, message, retryable);
            this.reporter.getReporter().reportLoginFailure(SocialProvider.NAVER, error, errorDescription);
            Object failure = ResultKt.createFailure(error);
            cancellableContinuation.resumeWith(failure);
        }
    }

    @Override
    public final void onSuccess() {
        String accessToken = NidOAuth.INSTANCE.getAccessToken();
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            if (accessToken != null) {
                // The token string is the resume value, so the suspended caller receives the token
                // itself.
                cancellableContinuation.resumeWith(accessToken);
            } else {
                NaverLoginError error = new NaverLoginError("access_token_null", "[naver] access token is null", false);
                this.reporter.getReporter().reportLoginFailure(SocialProvider.NAVER, error, "access token is null");
                Object failure = ResultKt.createFailure(error);
                cancellableContinuation.resumeWith(failure);
            }
        }
    }
}
