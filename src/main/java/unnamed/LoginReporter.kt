package unnamed

import com.ralromex.logger.TvingLog
import java.util.concurrent.ConcurrentHashMap

/**
 * Logs the social sign-in's problems (NaverLoginClient, NaverLoginCallback): each failed step and each failure a
 * provider's SDK reports; [errors] holds each provider's last initialisation failure.
 */
class LoginReporter {
    val errors = ConcurrentHashMap<SocialProvider, Throwable>()

    fun report(
        provider: SocialProvider,
        step: String,
        stateMachine: String,
        detail: String,
        throwable: Throwable?,
        callbackType: () -> CallbackType,
    ) {
        TvingLog.e("SOCIAL_LOGIN_ISSUE | ${provider.key} | $step | state=$stateMachine | $detail | callback=${callbackType()} | ${throwable?.message}")
    }

    fun report(provider: SocialProvider, error: SocialLoginException, description: String) {
        TvingLog.e("SOCIAL_LOGIN_ISSUE | ${provider.key} | LOGIN_FAILED | code=${error.errorCode} | desc=$description")
    }
}
