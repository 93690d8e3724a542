package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingLoginActivity
import com.ralromex.web.legacy.ScaleupWebActivity
import java.util.Objects
import net.cj.cjhv.gs.tving.R

class LoginEventHandler(private val activity: OnBoardingLoginActivity) {
    /**
     * Every outcome except a cancel hides the loading overlay before doing anything else.
     */
    suspend fun handle(event: LoginState) {
        val widgetKit = activity.getWidgetKit
        val commonComponent = activity.getCommonComponent
        when (event) {
            is SuccessLogin -> {
                activity.binding.loadingDialog.visibility = View.GONE

                val custType = activity.loginState.custType.toString()
                widgetKit.value.prefUtil.dataStore.preferences.setValue("CUST_TYPE", custType)
                // An empty stored scheme leaves the current intent unchanged, and a malformed one
                // is only logged.
                val loginScheme = activity.preferenceStore.getString("PREF_LOGIN_SCHEME", "")
                if (loginScheme.isNotEmpty()) {
                    runCatching {
                        // Component and selector are cleared so the parsed scheme can only resolve
                        // by action and data, not target a named component.
                        activity.intent = Intent.parseUri(loginScheme, 0).apply {
                            component = null
                            selector = null
                        }
                    }
                        .onFailure { TvingLog.w(it.message) }
                }
                // The stored scheme is removed even when parsing failed, so it is consumed once.
                activity.preferenceStore.remove("PREF_LOGIN_SCHEME")
                val castManager: GoogleCastManager = commonComponent.value.castComponent.castManager
                // Any active cast session is ended after login, since the cast state belongs to
                // the previous account.
                if (castManager.getCurrentSession() != null) {
                    castManager.endSession()
                }
                // Each value names the screen that opened login and decides the return path. An
                // unlisted value leaves the activity open.
                when (activity.checkoutUrl) {
                    "VodPlayerActivity",
                    "CNPlayerActivity",
                    "com.ralromex.live.player.LivePlayerFragment" -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }

                    "CNPurchaseActivity" -> {
                        val navigator = activity.navigator
                        val urlResult =
                            commonComponent.value.webViewUrlRepository.getUrl(WebViewUrlType.PlanSubscription)
                        // A failed URL lookup is logged and the web screen still opens with an
                        // empty URL.
                        urlResult.onFailure { TvingLog.e(it) }
                        navigator.startActivity(
                            activity,
                            ScaleupWebActivity::class.java,
                            extras = bundleOf(
                                "setURL" to urlResult.getOrEmpty(),
                                "setTitle" to activity.resources.getString(R.string.mylogin_redirect),
                                "setPage" to "purchase",
                            )
                        )
                    }

                    "CNSettingActivity" -> {
                        // A failed login check counts as logged out, so the activity finishes
                        // without RESULT_OK.
                        val isLogin = activity.loginUseCase.execute()
                            .onFailure { TvingLog.e(it) }
                            .getOrDefault(false)
                        if (isLogin) activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }

                    "MAIN_ACTIVITY_CREATE" -> {
                        // This passes the intent that may have just been replaced by the saved
                        // login scheme, so it carries that deep link forward.
                        activity.navigator.startMainActivity(
                            activity,
                            activity.intent
                        )
                    }

                    "CNOldMainActivity" -> activity.finish()
                    "com.ralromex.web.legacy.ScaleupWebActivity" -> {
                        activity.navigator.startActivity(
                            activity,
                            ScaleupWebActivity::class.java,
                            intent = activity.intent
                        )
                    }

                    "CNBeginnerguide_Logo" -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }

            is ErrorLogin -> {
                activity.binding.loadingDialog.visibility = View.GONE
                // An empty error text falls back to the generic unknown error message.
                val errorMessage =
                    event.error.ifEmpty { activity.getString(R.string.dialog_unknown_error_msg) }
                TdsDialogFactory
                    .newInstance(
                        TdsDialogData(
                            primaryButtonAction = TdsDialogData.ButtonAction(
                                UiText.Res(R.string.common_confirm),
                                null,
                            ),
                            title = TdsDialogData.Title(errorMessage, false)
                        ),
                        false,
                        onPrimaryClick = { activity.onLoginErrorConfirmed(event) }
                    )
                    .show(activity.supportFragmentManager, "TdsDialog")
            }

            is UnknownLogin -> {
                activity.binding.loadingDialog.visibility = View.GONE
                TdsDialogFactory
                    .newInstance(
                        TdsDialogData(
                            primaryButtonAction = TdsDialogData.ButtonAction(
                                UiText.Res(R.string.common_confirm),
                                null,
                            ),
                            title = TdsDialogData.Title(
                                Objects.requireNonNull(activity.getString(R.string.dialog_unknown_error_msg)),
                                false
                            ),
                        ),
                        false
                    )
                    .show(activity.supportFragmentManager, "TdsDialog")
            }

            is CancelLogin -> Unit
        }
    }
}
