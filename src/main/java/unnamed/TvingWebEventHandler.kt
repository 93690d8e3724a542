/*
 * Turns web auth and load events into actions on a TvingWebActivity, running each branch with the
 * activity as receiver so its binding, intent and fields are used directly. Load events switch
 * what is visible among the progress bar, the web view and the error compose view. When a sharing
 * page finishes loading and the intent still holds a TV QR code, the QR login screen is opened
 * once. launchCollectors starts the activity's three event collectors.
 */
package unnamed

import android.view.View
import com.ralromex.core.account.domain.model.TvQrLoginParams
import com.ralromex.web.scaleup.TvingWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TvingWebEventHandler(
    private val activity: TvingWebActivity
) {

    fun handleAuthEvent(event: WebAuthEvent): Unit = with(activity) {
        when (event) {
            is VerifyAgeEvent -> {
                // Age verification opens in a new web view whose result comes back through
                // secondResultLauncher.
                ColorUtils.pushWebView(secondResultLauncher, activity, PushWebView(event.url, WebViewType.AGE_VERIFICATION))
            }

            is SharingEvent -> {
                // The top modal is closed before the sharing web view opens; isQr is true only
                // when the event carries a non-empty QR code.
                modalFlowStack.dismissTop()
                openWebViewWithParams(url = event.url, type = WebViewType.SHARING, qr = event.qrCode, qrParams = event.qrParams, isQr = !event.qrCode.isNullOrEmpty())
            }

            is ReloadPageEvent -> {
                binding.webView.reload()
            }
        }
    }

    fun handleLoadEvent(event: WebLoadEvent): Unit = with(activity) {
        when (event) {
            is LoadStartEvent -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            is LoadFinishEvent -> {
                // 링크가 제대로 연결됐으면 자원 로딩 완료 후 ProgressBar를 감춘다.
                binding.progressBar.visibility = View.GONE
                binding.composeView.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                // isUrlChecked is set only once a QR code is found, so the check repeats on later
                // loads until a code appears, then never again.
                if (!isUrlChecked && webViewType == WebViewType.SHARING) {
                    val tvQrCode = intent.getStringExtra("KEY_TV_QR_CODE").orEmpty()
                    if (tvQrCode.isNotEmpty()) {
                        isUrlChecked = true
                        val tvQrAutoAuthorize = intent.getBooleanExtra("KEY_TV_QR_AUTO_AUTHORIZE", false)
                        val tvQrParams = intent.getParcelableExtraCompat("KEY_TV_QR_PARAMS", TvQrLoginParams::class.java) ?: TvQrLoginParams.EMPTY
                        // Removing the extras keeps the same code from being read from this intent
                        // again.
                        intent.removeExtra("KEY_TV_QR_CODE")
                        intent.removeExtra("KEY_TV_QR_PARAMS")
                        intent.removeExtra("KEY_TV_QR_AUTO_AUTHORIZE")

                        // Shows the TV QR login host fragment with the pending QR code
                        hostNavigator.showTvQrLogin(supportFragmentManager, tvQrCode, tvQrAutoAuthorize, tvQrParams)
                    }
                }
            }

            is LoadErrorEvent -> {
                // 서버에러 등 문제가 있을때 error 로딩화면 노출
                binding.progressBar.visibility = View.GONE
                // The error view replaces the web view; the next finished load hides it and shows
                // the web view again.
                binding.composeView.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }
        }
    }

    fun launchCollectors(scope: CoroutineScope) {
        // Each collector gets its own coroutine, since in a single launch one collection would
        // hold back the next until it returned.
        scope.launch { activity.collectAuthEvents() }
        scope.launch { activity.collectLoadEvents() }
        scope.launch { activity.collectUiEvents() }
    }
}
