/*
 * Gathers user identity and device facts and attaches them as custom crash-report keys, in one
 * suspend call launched by CrashlyticsInitializer. It first reads the user ID, user number and
 * profile number, each falling back to an empty string on error. It then runs the initializer's
 * init block on the given dispatcher and sets the build keys, the Crashlytics user ID and the
 * identity keys. The WebView, One UI and dont-keep-activities keys follow, each in its own
 * runCatching, so one failure is logged and recorded without stopping the rest.
 */
package com.ralromex.core.analytics.crashlytics

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import unnamed.CoreComponent
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher2
import unnamed.ErrorTrackingAdapter
import unnamed.LogConfig
import unnamed.getUserNo
import unnamed.tokenStorage

/**
 * 로그인 계정, 디바이스 빌드 정보, WebView 정보, One UI 버전, dont-keep-activities 옵션 등을 수집 후 에러 트래킹에 전달.
 */
internal class CrashlyticsInfoCollector(
    private val component: CrashlyticsInitializer.CrashlyticsComponent,
    private val initializer: CrashlyticsInitializer,
    private val scope: Dispatcher2,
    private val context: Context
) {

    suspend fun collect() {
        val coreComponent = component as CoreComponent
        val repository = coreComponent.accountRepository()
        val userId = runCatching {
            // A user counts as logged in only with a non-empty profile token. Otherwise
            // preferences are not read and the ID is empty. A null data source or preferences also
            // yields an empty string through orEmpty.
            val isLoggedIn = repository.tokenStorage.tokens.profileToken.length > 0
            if (isLoggedIn) repository.localDataSource?.preferences?.getString("CUST_ID", "").orEmpty()
            else ""
        }.onFailure { TvingLog.e(it) }
            .getOrDefault("")

        // getUserNo returns a Result, so a failure is logged and replaced with an empty string.
        val userNo = coreComponent.accountRepository().getUserNo()
            .onFailure { TvingLog.e(it) }
            .getOrDefault("")

        val profileProvider = coreComponent.profileProvider()
        val profileNo = runCatching { profileProvider.getProfileNo() }
            .onFailure { TvingLog.e(it) }
            .getOrDefault("")

        // Runs after the identity lookups and before any key is written, so no key is set until
        // this block returns.
        initializer.runInitBlock(scope)

        val deviceBuildInfo = mapOf(
            "device_build_id" to Build.ID,
            "device_build_version_incremental" to Build.VERSION.INCREMENTAL,
            "device_build_version_security_patch" to Build.VERSION.SECURITY_PATCH
        )
        // The debug log is skipped while no logger is installed; AnalyticsInitializer installs it.
        if (LogConfig.logger != null) {
            TvingLog.d("CrashlyticsInitializer", "setDeviceBuildInfo() called with: extras = $deviceBuildInfo", 3)
        }

        ErrorTrackingAdapter.setCustomKeys(deviceBuildInfo)

        if (LogConfig.logger != null) {
            TvingLog.d(
                "CrashlyticsInitializer",
                "setErrorTrackingUserInfo() called with: userId = $userId, userNo = $userNo, profileNo = $profileNo",
                3
            )
        }

        runCatching {
            // A Crashlytics error here is swallowed without logging, and the identity keys below
            // are still set.
            Firebase.crashlytics.setUserId(userNo)
        }

        ErrorTrackingAdapter.setCustomKeys(
            mapOf(
                "user_id" to userId,
                "user_no" to userNo,
                "user_profile_no" to profileNo
            )
        )

        // WebView 정보
        runCatching {
            val pkg = WebView.getCurrentWebViewPackage()
            // A null WebView package gives "unknown" for both the version and the package name.
            val version = pkg?.versionName ?: "unknown"
            val pkgName = pkg?.packageName ?: "unknown"
            val extras = mapOf("webview_version" to version, "webview_package_name" to pkgName)
            TvingLog.d("setErrorTrackingWebViewInfo() called with: extras = $extras")
            ErrorTrackingAdapter.setCustomKeys(extras)
        }.onFailure { e ->
            TvingLog.e("Failed to collect WebView info: ${e.getStringPrintStackTrace()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // One UI 버전
        runCatching { CrashlyticsInitializer.getOneUiVersion(context) }
            .onFailure { e ->
                TvingLog.e("Failed to One Ui Version: ${e.getStringPrintStackTrace()}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            .onSuccess {
                // onSuccess also runs for the empty string returned on non-Samsung devices, so
                // they get an empty one_ui_version key.
                val extras = mapOf("one_ui_version" to it)
                TvingLog.d("setErrorTackingOneUiVersion() called with: extras = $extras")
                ErrorTrackingAdapter.setCustomKeys(extras)
            }

        // dont-keep-activities 옵션
        runCatching {
            // Reads the developer option that finishes each activity once it is left. A missing
            // setting defaults to 0 and is reported as "off".
            val isOn = Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0
            ) == 1
            val value = if (isOn) "on" else "off"
            val extras = mapOf("device_dont_keep_activities" to value)
            TvingLog.d("setErrorTrackingDontKeepActivities() called with: extras = $extras")
            ErrorTrackingAdapter.setCustomKeys(extras)
        }.onFailure { e ->
            TvingLog.e("Failed to collect dont-keep-activities: ${e.getStringPrintStackTrace()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
