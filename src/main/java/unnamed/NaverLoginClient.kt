/*
 * Runs a Naver OAuth login as a suspending call returning Result<Unit>. It first reads the SDK
 * state, and a state that is missing or still initializing counts as not ready. In that case it
 * reports the issue through the SocialLoginReporter and fails with a NaverLoginError without
 * starting a login. Otherwise it calls NidOAuth.requestLogin with a NaverLoginCallback that
 * resumes the coroutine.
 */
package unnamed

import android.content.Context
import com.navercorp.nid.NidOAuth
import com.navercorp.nid.core.data.errorcode.NidOAuthErrorCode
import com.navercorp.nid.oauth.domain.enum_.NidOAuthLoginState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Naver Login Flow
 *
 */
class NaverLoginClient(
    val reporter: SocialLoginReporter,
) {
    suspend fun login(context: Context): Result<Unit> {
        // Reading the state may throw; runCatching turns that into null so it counts as not ready.
        val state =
                runCatching {
                            NidOAuth.state
                        }
                        .getOrNull()
        // For example, null or NEED_INIT take the failure path; any other state proceeds.
        val ready =
                state != null &&
                        state != NidOAuthLoginState.NEED_INIT &&
                        state != NidOAuthLoginState.OAUTH_DATA_INITIALIZING
        if (!ready) {
            // The detail gives the state name or GET_STATE_EXCEPTION, plus any stored NAVER init
            // error as ClassName:message, or none.
            reporter.logIssue(
                LoginProvider.NAVER,
                "NOT_READY",
                state?.name ?: "GET_STATE_EXCEPTION",
                "initError=${reporter.errors[LoginProvider.NAVER]?.let { "${it::class.java.simpleName}:${it.message}" } ?: "none"}",
                null,
            ) { reason -> LoginFailure(reason) }
            return Result.failure(
                    NaverLoginError(
                            code = NidOAuthErrorCode.SDK_IS_NOT_INITIALIZED.code,
                            message = "[naver] sdk is not ready",
                            cancel = false,
                    ),
            )
        }

        // Suspends until the callback resumes the continuation with the access token or its NaverLoginError.
        return runCatching {
            // CancellationException is rethrown so cancelling the caller propagates. Other
            // failures return as Result.failure, and the success value is dropped by map to Unit.
            suspendCancellableCoroutine<String> { continuation ->
                NidOAuth.requestLogin(
                        context,
                        NaverLoginCallback(continuation, this@NaverLoginClient),
                )
            }
        }.onFailure { if (it is CancellationException) throw it }.map { }
    }
}
