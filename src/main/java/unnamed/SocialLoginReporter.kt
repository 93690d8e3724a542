/*
 * Reports social login problems for two providers to logcat and Crashlytics. reportInitFailure and
 * reportLoginFailure each choose an issue name and an exception factory and pass them to logIssue.
 * logIssue writes a debug log line, sets eight custom keys, logs a message, records the built
 * exception and then clears the keys. getAppInfo supplies the version of the installed provider
 * app for one of those keys. Errors in the Crashlytics step are caught and dropped, so reporting
 * does not throw to the caller.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.navercorp.nid.NidOAuth
import java.util.concurrent.ConcurrentHashMap

/**
 * 소셜 로그인 문제를 LOGCAT에 남기고 Firebase Crashlytics에도 기록한다.
 *
 * Crashlytics:
 *   - 발생 위치, 에러 코드, 에러 메시지, SDK/앱 정보 커스텀 키
 */
class SocialLoginReporter(val context: Context) {

    /**
     * Holds the last init error for each provider, written by reportInitFailure; a later failure
     * for the same provider replaces the earlier one.
     */
    val errors = ConcurrentHashMap<SocialProvider, Throwable>()

    fun getAppInfo(provider: SocialProvider): String {
        val packageName = when (provider) {
            SocialProvider.NAVER -> "com.nhn.android.search"
            SocialProvider.KAKAO -> "com.kakao.talk"
        }
        // Any failure, such as the package not being installed, yields "not_installed" instead of
        // an exception.
        return try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            "$packageName vName=${info.versionName} vCode=${info.longVersionCode}"
        } catch (_: Throwable) {
            "not_installed"
        }
    }

    fun logIssue(
        provider: SocialProvider,
        issue: String,
        code: String?,
        desc: String?,
        fallbackEligible: Boolean?,
        exceptionBuilder: (String) -> Throwable
    ) {
        val prov = provider.key
        Log.d(
            errorTag,
            "$prefix | $prov | $issue" +
                " | code=$code | desc=$desc | fallback=$fallbackEligible"
        )
        // The logcat line above is still written when anything in this block fails, because errors
        // here are swallowed.
        try {
            val sdk = when (provider) {
                SocialProvider.NAVER -> runCatching {
                    NidOAuth.getVersion()
                }.getOrDefault("unknown")

                SocialProvider.KAKAO -> "unknown"
            }
            val app = getAppInfo(provider)
            val msg = "$prefix | $prov | $issue" +
                " | code=$code | desc=$desc"
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey(custom1, prefix)
            crashlytics.setCustomKey(custom2, prov)
            crashlytics.setCustomKey(custom3, issue)
            // A null code or desc becomes an empty string here, while the log text prints it as
            // null.
            crashlytics.setCustomKey(custom4, code.orEmpty())
            crashlytics.setCustomKey(custom5, desc.orEmpty())
            crashlytics.setCustomKey(custom6, sdk)
            crashlytics.setCustomKey(custom7, app)
            // Maps the three-state flag: true gives eligible, false gives no, and null, as passed
            // by reportInitFailure, gives n/a.
            crashlytics.setCustomKey(
                custom8,
                when (fallbackEligible) {
                    true -> "eligible"
                    false -> "no"
                    else -> "n/a"
                }
            )
            crashlytics.log("$msg | sdk=$sdk app=$app")
            crashlytics.recordException(
                exceptionBuilder(msg)
            )
            // Reset custom keys.
            customKeys.forEach { crashlytics.setCustomKey(it, "") }
        } catch (_: Throwable) {
        }
    }

    /** SDK 초기화 실패 */
    fun reportInitFailure(
        provider: SocialProvider,
        error: Throwable
    ) {
        // Stores the error before logging. The code sent is the exception's simple class name, for
        // example IllegalStateException, and the fallback flag is null.
        errors[provider] = error
        logIssue(
            provider,
            "INIT_FAILED",
            error.javaClass.simpleName,
            error.message, null
        ) { reason ->
            InitFailure(reason)
        }
    }

    /**
     * 결과에 따라 에러 추적 (실패 시 Crashlytics)
     */
    fun reportLoginFailure(
        provider: SocialProvider,
        result: SocialLoginException,
        rawResponse: String
    ) {
        // Successful results are not reported; for failures, the raw response becomes desc and the
        // fallback flag comes from the result.
        if (result.isSuccess()) return
        logIssue(
            provider,
            "LOGIN_FAILED",
            result.errorCode,
            rawResponse, result.isFallback()
        ) { reason ->
            LoginFailure(reason)
        }
    }

    companion object {
        private const val prefix = "SOCIAL_LOGIN_ISSUE"
        private const val errorTag = "SocialLoginError"
        private const val custom1 = "social_issue"
        private const val custom2 = "social_provider"
        private const val custom3 = "social_issue_case"
        private const val custom4 = "social_error_code"
        private const val custom5 = "social_error_desc"
        private const val custom6 = "social_sdk_version"
        private const val custom7 = "social_app"
        private const val custom8 = "social_fallback"
        val customKeys = listOf(
            custom1, custom2, custom3,
            custom4, custom5, custom6, custom7, custom8
        )

        fun reportKakaoError(
            reporter: SocialLoginReporter,
            error: KakaoLoginError
        ) {
            // Reports the Kakao error itself as the login result, with its message, or an empty
            // string when the message is null, as the raw response.
            reporter.reportLoginFailure(
                SocialProvider.KAKAO,
                error,
                error.message.orEmpty()
            )
        }
    }
}
