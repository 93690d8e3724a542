/*
 * Handles back presses for a TvingWebActivity and is enabled from the moment it is created. It
 * ignores the press while the web view model reports charging, then branches on the ordinal of the
 * activity's web view type. Most branches first step back through the WebView's own history. Only
 * when no history remains do they close the activity, hand the press to the page through
 * onNavBackPressed, or close the task, depending on the page count and page state.
 */
package unnamed

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.webkit.js.onNavBackPressed
import com.ralromex.web.scaleup.TvingWebActivity

class WebViewBackHandler(
    private val activity: TvingWebActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {

        // Returning with no action still consumes the press, so back does nothing while charging.
        if (activity.webViewModel.chargingStatus.value == ChargingStatus.CHARGING) {
            return
        }

        val now = activity.webViewType

        // the back behaviour depends on the ordinal of the current web view type
        when (now.ordinal) {
            // This type closes at once and ignores the WebView history.
            1 -> {
                activity.finish()
                activity.applyOverrideTransition(false)
            }
            6 -> {
                activity.let {
                    val view = activity.binding.webView as WebView
                    if (view.canGoBack()) {
                        view.goBack()
                    } else {
                        // With fewer than two pages and no overlay, the page handles back itself
                        // and the activity stays open; otherwise the activity closes.
                        if (activity.webViewModel.pageCount() < 2 && activity.webViewModel.pageState.value !is OverlayPageState) {
                            activity.applyOverrideTransition(false)
                            view.onNavBackPressed()
                            return
                        }
                        activity.applyOverrideTransition(false)
                        activity.finish()
                    }
                }
            }
            3 -> {
                var view = activity.binding.webView as WebView
                if (view.canGoBack()) {
                    view.goBack()
                } else if (activity.webViewModel.pageCount() == 1) {
                    val preference = activity.preference
                    preference.put(
                        "PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE",
                        true
                    )
                    activity.finishAffinity()
                } else {
                    activity.applyOverrideTransition(false)
                    activity.finish()
                }
            }
            9 -> {
                val view = activity.binding.webView as WebView
                if (view.canGoBack()) {
                    view.goBack()
                } else {
                    activity.applyOverrideTransition(false)
                    activity.finish()
                }
            }
            else -> {
                val view = activity.binding.webView as WebView
                if (view.canGoBack()) {
                    view.goBack()
                } else {
                    if (activity.webViewModel.pageCount() == 1) {
                        val intent = activity.intent
                        val bridgedUrl =
                            intent.getStringExtra("KEY_URL_RECEIVED_FROM_BRIDGE") ?: ""

                        var typed = activity.webViewModel.urlOf(WebViewUrlType.Profile.PROFILE)

                        // When aie.r of the bridged URL and the profile URL returns true on a
                        // single-page stack, the page takes the back press and the activity stays
                        // open.
                        if (
                            aie.r(bridgedUrl, typed, false)
                        ) {
                            activity.applyOverrideTransition(false)
                            view.onNavBackPressed()
                            return
                        }
                    }

                    // Reached when there is no history left and either the page count is not one
                    // or the check above is false.
                    activity.applyOverrideTransition(false)
                    activity.finish()
                }
            }
        }
    }


}
