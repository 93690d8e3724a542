/*
 * Turns intro and splash-ad events into UI actions on the ScaleupIntroActivity it wraps.
 * handleAuthEvent maps each IntroEvent to navigation, auto-login, a policy dialog, or a confirm
 * dialog that finishes the activity. handleSplashEvent either installs the splash advertisement
 * into a ComposeView or deletes its cached image. The launch methods start the activity's
 * collector functions in the given scope, each in its own coroutine, so they run concurrently and
 * end when that scope is cancelled.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import com.ralromex.core.account.domain.model.TvQrLoginParams
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import com.ralromex.web.scaleup.type.WebViewType
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

class ScaleupIntroEffectCollector(
    private val activity: ScaleupIntroActivity,
) {
    fun handleAuthEvent(event: IntroEvent) {
        when (event) {
            is IntroNone -> Unit
            is IntroNavigate -> {
                if (event.isSignInWithOtp) {
                    // After an OTP sign-in the intent data is cleared, so later reads of the
                    // activity's intent see no data.
                    activity.intent.data = null
                }
                // A null userInfo or link becomes an empty string. That link is used only when the
                // session is already logged in; otherwise auto-login is launched in the activity's
                // lifecycle scope.
                event.userInfo?.link.orEmpty().let { link ->
                    activity.apply {
                        if (!viewModel.session.isLoggedIn()) {
                            lifecycleScope.launch { viewModel.autoLoginWithUserId() }
                        } else {
                            // The TV code and QR params come from the launch intent extras, and
                            // missing QR params fall back to TvQrLoginParams.EMPTY.
                            introNavigator.openWebPage(
                                activity = this,
                                link = link,
                                type = WebViewType.LINK,
                                tvCodeVal = intent.getStringExtra("extra_tv_code"),
                                tvQrLoginParams = intent.getParcelableExtraCompat(
                                    "extra_tv_qr_params",
                                    TvQrLoginParams::class.java
                                ) ?: TvQrLoginParams.EMPTY,
                                isLogin = false
                            )
                        }
                    }
                }
            }

            is IntroPolicyNotice -> {
                // The policy is marked agreed before the dialog appears, so it is recorded even if
                // the user then cancels and the activity finishes.
                activity.viewModel.setAgreedUpdatedPolicy()
                TdsDialogFactory.newDialog(
                    TdsDialogData(
                        title = TdsDialogData.Title("", false),
                        description = event.notice.message,
                        primaryButtonAction = TdsDialogData.ButtonAction(
                            text = UiText.Raw(activity.getString(R.string.common_confirm)),
                            action = { activity.lifecycleScope.launch { activity.proceedToMain() } }
                        ),
                        secondaryButtonAction = TdsDialogData.ButtonAction(
                            text = UiText.Raw(activity.getString(R.string.common_cancel)),
                            action = { activity.finish() }
                        )
                    ),
                    false, null, null, 0
                ).show(activity.supportFragmentManager, "TdsDialog")
            }

            is IntroError -> {
                if (event.clearIntentData) {
                    activity.intent.data = null
                }
                // An empty message falls back to the generic unknown-error string, and confirming
                // the dialog finishes the activity.
                event.message.ifEmpty { activity.getString(R.string.dialog_unknown_error_msg) }
                    .let { errorMessage ->
                        activity.showConfirmDialog(errorMessage) { activity.finish() }
                    }
            }

            is IntroAuthExpired -> {
                // The auth-expiry, finish-app and plain-message events each show a confirm dialog
                // whose action finishes the activity.
                activity.getString(R.string.tving_common_error_message_auth_expiration_logout)
                    .let { errorMessage ->
                        activity.showConfirmDialog(errorMessage) { activity.finish() }
                    }
            }

            is IntroFinishApp -> {
                activity.getString(R.string.onboarding_splash_finish_app).let { errorMessage ->
                    activity.showConfirmDialog(errorMessage) { activity.finish() }
                }
            }

            is IntroMessage -> {
                activity.showConfirmDialog(event.message) { activity.finish() }
            }
        }
    }

    fun handleSplashEvent(event: SplashAdEvent) {
        when (event) {
            SplashAdNone -> Unit
            is SplashAdReady -> {
                activity.apply {
                    // Stores the ad's display duration and marks the image as loading before the
                    // ComposeView content is set to render it.
                    adDisplayDurationMillis = event.displayDuration
                    isAdImageLoading = true
                    (binding.composeAdvertisement as ComposeView).setContent {
                        ImagePainter.render(data = event, activity = this)
                    }
                }
            }

            is SplashAdExpired -> {
                // Removes the cached splash advertisement image
                activity.cacheDir.resolve("splash_advertisement_image").deleteRecursively()
            }
        }
    }

    fun launchEventCollectors(scope: CoroutineScope) {
        scope.launch { activity.collectIntroEvents() }
        scope.launch { activity.collectSplashAdEvents() }
    }

    fun launchStartupCollector(scope: CoroutineScope) {
        scope.launch { activity.collectStartupState() }
    }
}
