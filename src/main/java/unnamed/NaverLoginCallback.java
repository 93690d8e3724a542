package unnamed;

import com.navercorp.nid.NidOAuth;
import com.navercorp.nid.oauth.util.NidOAuthCallback;

public final class NaverLoginCallback implements NidOAuthCallback {
    public final yl1 continuation;
    public final NaverLoginClient reporter;

    public NaverLoginCallback(yl1 cancellableContinuation, NaverLoginClient naverLoginClient) {
        this.continuation = cancellableContinuation;
        this.reporter = naverLoginClient;
    }

    @Override
    public final void onFailure(String errorCode, String errorDescription) {
        errorCode.getClass();
        errorDescription.getClass();
        yl1 cancellableContinuation = this.continuation;
        if (cancellableContinuation.u() instanceof ActiveState) {
            boolean retryable = NaverLoginError.RETRYABLE_CODES.contains(errorCode);
            String message = StringConcat.concat("[naver] ", errorCode, " ", errorDescription);
            NaverLoginError error = new NaverLoginError(errorCode, message, retryable);
            this.reporter.reporter.report(LoginProvider.NAVER, error, errorDescription);
            w6c failure = new w6c(error);
            cancellableContinuation.resumeWith(new x6c(failure));
        }
    }

    @Override
    public final void onSuccess() {
        String accessToken = NidOAuth.INSTANCE.getAccessToken();
        yl1 cancellableContinuation = this.continuation;
        if (cancellableContinuation.u() instanceof ActiveState) {
            if (accessToken != null) {
                cancellableContinuation.resumeWith(new x6c(accessToken));
            } else {
                NaverLoginError error = new NaverLoginError("access_token_null", "[naver] access token is null", false);
                this.reporter.reporter.report(LoginProvider.NAVER, error, "access token is null");
                w6c failure = new w6c(error);
                cancellableContinuation.resumeWith(new x6c(failure));
            }
        }
    }
}
