package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ApiError;
import com.kakao.sdk.common.model.ApiErrorCause;
import com.kakao.sdk.common.model.AuthError;
import com.kakao.sdk.common.model.AuthErrorCause;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bridges the Kakao login callback into a suspended continuation, mapping every SDK failure to
 * KakaoLoginError.
 */
public final class KakaoLoginCallback implements Function2 {
    public final PendingContinuation continuation;
    public final DispatcherHolder holder;

    public KakaoLoginCallback(PendingContinuation continuation, DispatcherHolder holder) {
        this.continuation = continuation;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object oAuthToken, Object exception) {
        OAuthToken token = (OAuthToken) oAuthToken;
        Throwable error = (Throwable) exception;
        ErrorFlow errorFlow = (ErrorFlow) holder.value;
        // The callback may arrive after the continuation was already resumed or cancelled;
        // resuming twice would throw, so late calls are dropped.
        if (continuation.state() instanceof IncompleteState) {
            // A token wins even if an error is also passed.
            if (token != null) {
                Result.Companion companion = Result.Companion;
                String accessToken = token.b();
                continuation.resumeWith(new Result<>(accessToken));
            } else if (error != null) {
                Result.Companion companion = Result.Companion;
                KakaoLoginError loginError;
                if (error instanceof ClientError) {
                    ClientError clientError = (ClientError) error;
                    // The cancelled and notSupported flags let callers tell a user cancel or an
                    // unsupported login apart from a real failure.
                    boolean cancelled = clientError.d() == ClientErrorCause.Cancelled;
                    boolean notSupported = clientError.d() == ClientErrorCause.NotSupported;
                    String code = "ClientError/" + clientError.d();
                    ClientErrorCause cause = clientError.d();
                    String message = clientError.b();
                    String description = "[kakao] " + cause + " " + message;
                    loginError = new KakaoLoginError(code, cancelled, notSupported, description);
                } else if (error instanceof AuthError) {
                    AuthError authError = (AuthError) error;
                    // An access-denied auth error reuses the cancelled slot, so it is treated like
                    // a user cancel.
                    boolean accessDenied = authError.d() == AuthErrorCause.AccessDenied;
                    String code = "AuthError/" + authError.d();
                    AuthErrorCause cause = authError.d();
                    String message = authError.b();
                    String description = "[kakao] " + cause + " " + message;
                    loginError = new KakaoLoginError(code, accessDenied, false, description);
                } else if (error instanceof ApiError) {
                    ApiError apiError = (ApiError) error;
                    String code = "ApiError/" + apiError.d();
                    ApiErrorCause cause = apiError.d();
                    String message = apiError.b();
                    String description = "[kakao] " + cause + " " + message;
                    loginError = new KakaoLoginError(code, false, false, description);
                } else {
                    // The code becomes "Unknown/" plus the class's simple name, so unmapped SDK
                    // errors stay distinguishable.
                    String code = "Unknown/".concat(error.getClass().getSimpleName());
                    String description = StringConcat.concat("[kakao] ", error.getClass().getSimpleName(), " ", error.getMessage());
                    loginError = new KakaoLoginError(code, false, false, description);
                }
                DispatcherRef dispatcher = DispatcherRegistry.current;
                // The error is emitted before the continuation resumes, so flow observers see it
                // first.
                ErrorFlow.emit(errorFlow, loginError);
                continuation.resumeWith(new Result<>(new Result.Failure(loginError)));
            } else {
                Result.Companion companion = Result.Companion;
                KakaoLoginError loginError = new KakaoLoginError("access_token_null", false, false, "[kakao] access token is null");
                DispatcherRef dispatcher = DispatcherRegistry.current;
                ErrorFlow.emit(errorFlow, loginError);
                continuation.resumeWith(new Result<>(new Result.Failure(loginError)));
            }
        }
        return Unit.INSTANCE;
    }
}
