/*
 * Adapts the Kakao SDK login callback to a suspended coroutine. invoke receives a token or an
 * error and resumes the continuation with the access token string on success. On failure it builds
 * a KakaoLoginError, emits it to the shared flow held in holder.value, and resumes the
 * continuation with that error as a failure. Nothing is resumed once the continuation is no longer
 * active.
 */
package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ApiError;
import com.kakao.sdk.common.model.ApiErrorCause;
import com.kakao.sdk.common.model.AuthError;
import com.kakao.sdk.common.model.AuthErrorCause;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;

public final class KakaoLoginCallback implements Function2 {
    public final CancellableContinuation continuation;
    public final SocialLoginErrorHolder holder;

    public KakaoLoginCallback(CancellableContinuation continuation, SocialLoginErrorHolder holder) {
        this.continuation = continuation;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object oAuthToken, Object exception) {
        OAuthToken token = (OAuthToken) oAuthToken;
        Throwable error = (Throwable) exception;
        kotlinx.coroutines.flow.MutableSharedFlow errorFlow = (kotlinx.coroutines.flow.MutableSharedFlow) holder.value;
        // Checking isActive first means a callback that arrives after cancellation, or a second
        // callback, does not resume the continuation again.
        if (continuation.isActive()) {
            // A non-null token wins even if an error is passed along with it.
            if (token != null) {
                Result.Companion companion = Result.Companion;
                String accessToken = token.getAccessToken();
                continuation.resumeWith(accessToken);
            } else if (error != null) {
                Result.Companion companion = Result.Companion;
                KakaoLoginError loginError;
                if (error instanceof ClientError) {
                    ClientError clientError = (ClientError) error;
                    // The second constructor argument is true only for reason Cancelled, and the
                    // third only for NotSupported. For example, reason Cancelled with msg "m"
                    // gives code "ClientError/Cancelled", flags true and false, and description
                    // "[kakao] Cancelled m".
                    boolean cancelled = clientError.getReason() == ClientErrorCause.Cancelled;
                    boolean notSupported = clientError.getReason() == ClientErrorCause.NotSupported;
                    String code = "ClientError/" + clientError.getReason();
                    ClientErrorCause cause = clientError.getReason();
                    String message = clientError.getMsg();
                    String description = "[kakao] " + cause + " " + message;
                    loginError = new KakaoLoginError(code, cancelled, notSupported, description);
                } else if (error instanceof AuthError) {
                    AuthError authError = (AuthError) error;
                    // For AuthError only AccessDenied sets the second flag, and the third is
                    // always false.
                    boolean accessDenied = authError.getReason() == AuthErrorCause.AccessDenied;
                    String code = "AuthError/" + authError.getReason();
                    AuthErrorCause cause = authError.getReason();
                    String message = authError.getMsg();
                    String description = "[kakao] " + cause + " " + message;
                    loginError = new KakaoLoginError(code, accessDenied, false, description);
                } else if (error instanceof ApiError) {
                    ApiError apiError = (ApiError) error;
                    String code = "ApiError/" + apiError.getReason();
                    ApiErrorCause cause = apiError.getReason();
                    String message = apiError.getMsg();
                    String description = "[kakao] " + cause + " " + message;
                    loginError = new KakaoLoginError(code, false, false, description);
                } else {
                    // Other throwables are keyed by simple class name: an IOException, for
                    // example, yields "Unknown/IOException".
                    String code = "Unknown/".concat(error.getClass().getSimpleName());
                    String description = StringConcat.concat("[kakao] ", error.getClass().getSimpleName(), " ", error.getMessage());
                    loginError = new KakaoLoginError(code, false, false, description);
                }
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                // tryEmit never suspends and its result is ignored, so collectors may miss the
                // error if the flow cannot take it without suspending. The continuation fails
                // either way.
                errorFlow.tryEmit(loginError);
                continuation.resumeWith(ResultKt.createFailure(loginError));
            } else {
                Result.Companion companion = Result.Companion;
                // When both arguments are null, that is treated as a failure with the fixed code
                // "access_token_null".
                KakaoLoginError loginError = new KakaoLoginError("access_token_null", false, false, "[kakao] access token is null");
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                errorFlow.tryEmit(loginError);
                continuation.resumeWith(ResultKt.createFailure(loginError));
            }
        }
        return Unit.INSTANCE;
    }
}
