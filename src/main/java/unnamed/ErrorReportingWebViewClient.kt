/*
 * Reports WebView load failures to Crashlytics and the app log, and turns page lifecycle callbacks
 * into WebAction events sent through the action callback. A single flag records whether the main
 * frame failed during the current load. Resource and HTTP errors on the main frame set it and emit
 * WebErrorEvent, and onPageCommitVisible emits PageCommitVisibleEvent only while the flag is still
 * clear. SSL errors are reported but never set the flag or emit an event. The action callback must
 * be assigned before the WebView loads anything.
 */
package unnamed

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog

open class ErrorReportingWebViewClient : WebViewClientCompat() {
    /**
     * Receives every lifecycle and error event; being lateinit, reading it before assignment
     * throws, so a callback arriving before setup would crash.
     */
    lateinit var action: (WebAction.WebClientAction) -> Unit
    private var hasMainFrameError = false
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        // When both feature checks pass, the message is built from the error code and description,
        // so code -2 gives a message starting with "[-2]"; otherwise a fixed text is used.
        val info = if (UtilHelper.isFeatureEnabled("WEB_RESOURCE_ERROR_GET_DESCRIPTION") &&
            UtilHelper.isFeatureEnabled("WEB_RESOURCE_ERROR_GET_CODE")
        ) {
            WebErrorInfo(
                url = "${view.url}",
                requestUrl = request.url.toString(),
                message = "[${error.errorCode}]${error.description})"
            )
        } else {
            WebErrorInfo(
                url = "${view.url}",
                requestUrl = request.url.toString(),
                message = "Not Supported WEB_RESOURCE_ERROR_GET_DESCRIPTION"
            )
        }
        TvingLog.e("WebView Error: ${error.description}")
        // Subresource failures such as images or scripts are only written to the app log; a
        // main-frame failure also marks the page failed and is sent to Crashlytics and the
        // listener.
        if (request.isForMainFrame) {
            hasMainFrameError = true
            FirebaseCrashlytics.getInstance().run {
                log("Web Exception: $info")
                log("Web Exception isMainFrame : ${request.isForMainFrame}}")
                recordException(info)
            }
            TvingLog.d("WebView Error: $info")
            action(WebErrorEvent)
        }
        super.onReceivedError(view, request, error)
    }

    override fun onPageCommitVisible(view: WebView, s: String) {
        FirebaseCrashlytics.getInstance().run {
            log("onPageCommitVisible: $s")
        }

        // 메인프레임 에러가 발생하지 않았다면 정상으로 처리
        if (!hasMainFrameError) {
            action(PageCommitVisibleEvent)
        }
    }

    override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
        action(PageStartedEvent)
        // Clearing the flag scopes an error to the load that follows; without it, one failure
        // would suppress PageCommitVisibleEvent for every later page.
        hasMainFrameError = false
        super.onPageStarted(view, s, bitmap)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        response: WebResourceResponse
    ) {
        // Unlike onReceivedError, every HTTP error, including subresource ones, is recorded to
        // Crashlytics; only the main-frame check below decides whether an event is sent.
        val httpErrorInfo = if (UtilHelper.isFeatureEnabled("WEB_RESOURCE_ERROR_GET_DESCRIPTION") &&
            UtilHelper.isFeatureEnabled("WEB_RESOURCE_ERROR_GET_CODE")
        ) {
            WebErrorInfo(
                url = "${view.url}",
                requestUrl = request.url.toString(),
                message = "[${response.statusCode}]${response.reasonPhrase})"
            )
        } else {
            WebErrorInfo(
                url = "${view.url}",
                requestUrl = request.url.toString(),
                message = "Not Supported WEB_RESOURCE_ERROR_GET_DESCRIPTION"
            )
        }
        FirebaseCrashlytics.getInstance().run {
            log("Web Exception: $httpErrorInfo")
            recordException(httpErrorInfo)
        }
        TvingLog.e("WebView Error: ${response.statusCode}")
        TvingLog.e("WebView Error: ${response.data}")
        TvingLog.e("WebView Error: ${response.reasonPhrase}")
        TvingLog.e("WebView Error request: ${request.url}")
        TvingLog.e("WebView Error request: ${request.requestHeaders}")
        TvingLog.e("WebView Error request: ${request.method}")
        // 메인프레임에 HttpError가 발생햇다면 error로 처리
        if (request.isForMainFrame) {
            hasMainFrameError = true
            action(WebErrorEvent)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        // The base handling runs first (the platform default cancels the load), and reporting
        // follows.
        super.onReceivedSslError(view, handler, e)
        val urlErrorInfo = if (UtilHelper.isFeatureEnabled("WEB_RESOURCE_ERROR_GET_DESCRIPTION") &&
            UtilHelper.isFeatureEnabled("WEB_RESOURCE_ERROR_GET_CODE")
        ) {
            WebErrorInfo(
                url = "${view?.url}",
                requestUrl = "${e?.url}",
                message = "[${e?.primaryError}]"
            )
        } else {
            WebErrorInfo(
                url = "${view?.url}",
                requestUrl = "${e?.url}",
                message = "Not Supported WEB_RESOURCE_ERROR_GET_DESCRIPTION"
            )
        }
        FirebaseCrashlytics.getInstance().run {
            log("Web Exception: $urlErrorInfo")
            recordException(urlErrorInfo)
        }
        TvingLog.e("Kbo WebView Error: ${e?.toString()}")
    }
}
