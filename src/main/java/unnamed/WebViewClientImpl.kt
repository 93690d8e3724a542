/*
 * Tracks the loading state of a WebView in errorState and reports load failures to Firebase
 * Crashlytics and the app logs. onPageStarted resets the state to PageLoading and clears
 * pageCommitted. onPageCommitVisible then sets FirstCommit for the first page ever shown and
 * PageCommitted afterwards. Resource and HTTP errors become WebViewState.Error only for the main
 * frame, and resource errors only before the current page is committed. SSL errors are reported
 * without changing the state.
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
import androidx.webkit.WebViewFeature
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewClientImpl : WebViewClientCompat() {
    // 첫 페이지가 이미 화면에 표시되었는지 여부
    var hasCommitted = false


    // 웹뷰 로딩 상태
    val errorState = MutableStateFlow<WebViewState>(WebViewState.PageLoading)

    // 현재 페이지가 화면에 표시되었는지 여부
    var pageCommitted = false

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat,
    ) {
        val ce: WebErrorInfo
        // Reading the error code and description needs both WebView features; without them the
        // report carries a fixed message instead.
        if (
            WebViewFeature.isFeatureSupported("WEB_RESOURCE_ERROR_GET_DESCRIPTION")
            && WebViewFeature.isFeatureSupported("WEB_RESOURCE_ERROR_GET_CODE")
        ) {
            val url = view.url.toString()
            val requestUrl = request.url.toString()
            val errorCode = error.errorCode
            ce = WebErrorInfo(
                url,
                requestUrl,
                "[$errorCode]${error.description})"
            )
        } else {
            ce = WebErrorInfo(
                view.url.toString(),
                request.url.toString(),
                "Not Supported WEB_RESOURCE_ERROR_GET_DESCRIPTION"
            )
        }

        LogUtils.logError("Kbo WebView Error: ", ce.stringPrintStackTrace)

        // Errors from subresources, or after the page became visible, are only logged, so a failed
        // image does not replace a page that is already showing.
        if (!pageCommitted && request.isForMainFrame) {
            TvingLog.e("Web Exception: $ce")
            TvingLog.e("Web Exception isMainFrame : ${request.isForMainFrame}}")
            TvingLog.d("WebView Error: $ce")
            // 메인 문서 에러.
            FirebaseCrashlytics.getInstance().recordException(ce)

            errorState.value = WebViewState.Error(ce)
            super.onReceivedError(view, request, error)
        }
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        errorState.value = if (hasCommitted) {
            WebViewState.PageCommitted
        } else {
            // hasCommitted is never reset in this class, so FirstCommit is emitted once per client
            // instance.
            hasCommitted = true
            WebViewState.FirstCommit
        }

        pageCommitted = true
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        errorState.value = WebViewState.PageLoading
        pageCommitted = false
        super.onPageStarted(view, url, bitmap)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
        val ce = WebErrorInfo(
            view.url.toString(),
            request.url.toString(),
            "[${response.statusCode}] ${response.reasonPhrase}"
        )
        FirebaseCrashlytics.getInstance()
            .recordException(ce)

        TvingLog.e("Kbo WebView Error: $response")

        // Unlike onReceivedError, this does not check pageCommitted, so a main-frame HTTP error
        // sets the error state even after the page is visible.
        if (request.isForMainFrame) {
            // 메인 문서 에러.
            errorState.value = WebViewState.Error(ce)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The default WebViewClient handling cancels the load on an SSL error, and errorState is
        // left unchanged here.
        super.onReceivedSslError(view, handler, error)
        FirebaseCrashlytics.getInstance()
            .recordException(
                WebErrorInfo(
                    view?.url ?: "",
                    error?.url ?: "",
                    error.toString()
                )
            )
        LogUtils.logError("Kbo WebView Error: ", error?.toString())
    }
}
