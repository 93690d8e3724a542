/*
 * Supplies a back-press callback whose behaviour is chosen by the integer kind, with owner cast to
 * a different type for each kind. Kind 0 forwards a press to the holder's callback and ignores
 * predictive back events, while every other kind passes started, progressed and cancelled events
 * to the superclass. Kind 1 asks a floating web view's page to handle back through JavaScript.
 * Kinds 2 and 3 call a supplied function, kind 4 closes the onboarding login screen, and any other
 * kind runs the web activity's back flow, which depends on its page type.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingLoginActivity
import com.ralromex.web.legacy.ScaleupWebActivity
import net.cj.cjhv.gs.tving.R

class BackPressHandler2 private constructor(
    val kind: Int,
    val owner: Any,
    enabled: Boolean
) : h2a(enabled) {

    /**
     * Each kind needs an owner of the type that handleOnBackPressed casts to for that kind, or the
     * cast throws ClassCastException.
     */
    constructor(owner: Any, kind: Int) : this(kind, owner, true)

    /**
     * Fixes kind 0 and passes false instead of true as the superclass's enabled argument.
     */
    constructor(holder: ActionHolder) : this(0, holder, false)

    private fun resetState() {
    }

    private fun onBackEventStarted(backEvent: wj0) {
    }

    private fun onBackEventProgressed(backEvent: wj0) {
    }

    /**
     * Kind 0 ignores this event, and so does it for started and cancelled events below.
     */
    override fun handleOnBackProgressed(backEvent: wj0) {
        when (kind) {
            0 -> {}
            else -> super.handleOnBackProgressed(backEvent)
        }
    }

    override fun handleOnBackStarted(backEvent: wj0) {
        when (kind) {
            0 -> {}
            else -> super.handleOnBackStarted(backEvent)
        }
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (owner as ActionHolder).callback.invoke()
            1 -> {
                val fragment = owner as FloatingWebViewDialogFragment
                val webView = fragment.webView
                if (webView != null) {
                    // The same dismiss lambda is the script's result handler and the fallback when
                    // evaluation throws.
                    val dismiss = FragmentLambda(fragment, 5)
                    try {
                        // The script returns true only when the page defines onNavBackPressed as a
                        // function and calling it does not throw.
                        webView.evaluateJavascript(
                            """(() => {
    try {
        if (typeof onNavBackPressed !== 'function') {
            return false;
        }
        onNavBackPressed();
        return true;
    } catch (error) {
        return false;
    }
})()""",
                            ResultCallback(dismiss, 1)
                        )
                    } catch (e: Exception) {
                        dismiss.invoke()
                    }
                } else {
                    // With no web view there is no page to ask, so the dialog closes directly.
                    fragment.closeDialog()
                }
            }
            2 -> (owner as BackPressHandler).onBackPressed.invoke()
            3 -> (owner as (BackPressHandler2) -> Unit).invoke(this)
            4 -> {
                val activity = owner as OnBoardingLoginActivity
                activity.finish()
                // Runs right after finish, so the closing screen uses the mylogin_exit animation
                // and the incoming one none.
                activity.overridePendingTransition(R.anim.none, R.anim.mylogin_exit)
            }
            else -> {
                val activity = owner as ScaleupWebActivity
                val currentHost = activity.pageType
                // When this check passes, the activity launches through ActivityDialogs and
                // finishes, and no later step runs.
                if (currentHost != null && bie.t(currentHost, "Wrapping", false)) {
                    ActivityDialogs.launch(activity.navigator(), activity, m12.c(67108864), null, 28)
                    activity.finish()
                } else {
                    // The flag is cleared, so a later back press does not set the result again.
                    if (activity.shouldSetResult) {
                        activity.setResult(-1, activity.intent)
                        activity.shouldSetResult = false
                    }
                    // This only requests finish, and execution still continues into the checks
                    // below.
                    if (!activity.stayOnBack) {
                        activity.finish()
                    }
                    try {
                        // For ttv and user_agreement pages, back walks the web view's history and
                        // finishes only when none is left, returning either way.
                        if (activity.pageType == "ttv" || activity.pageType == "user_agreement") {
                            if ((activity.binding.webView as WebView).canGoBack()) {
                                (activity.binding.webView as WebView).goBack()
                                return
                            }
                            activity.finish()
                            return
                        } else if (activity.pageType != null && !activity.pageType.isNullOrEmpty() && activity.pageType == "smr") {
                            if ((activity.binding.webView as WebView).canGoBack()) {
                                (activity.binding.webView as WebView).goBack()
                                return
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure, including binding.webView not being a WebView, is logged
                        // and the flow goes on to the task-root branch.
                        TvingLog.e(e.message)
                    }
                    // As task root, the activity opens the main screen before finishing.
                    if (activity.isTaskRoot) {
                        val nav = activity.navigator() as WebNavigator
                        nav.openMain(activity)
                        activity.finish()
                    } else {
                        // A non-empty backTarget launches through ActivityDialogs instead of
                        // finishing.
                        if (activity.backTarget.isNotEmpty()) {
                            ActivityDialogs.launch(activity.navigator(), activity, null, null, 30)
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    override fun handleOnBackCancelled() {
        when (kind) {
            0 -> {}
            else -> super.handleOnBackCancelled()
        }
    }
}
