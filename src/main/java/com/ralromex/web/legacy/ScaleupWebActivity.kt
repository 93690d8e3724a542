package com.ralromex.web.legacy

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import unnamed.AccountRepository
import unnamed.AppsFlyerSource
import unnamed.AuthStateManager
import unnamed.BillingWebBridge
import unnamed.ModalFlowManager
import unnamed.PreferenceStore
import unnamed.ProfileImageFetcher
import unnamed.ScreenStateProvider
import unnamed.WebRepository
import unnamed.WindowInsetsStateProvider

/** The legacy web container: shows setURL under setTitle; a page opened from the start or a deep link (setPage "ttv", fromurlscheme) returns to the main screen when closed. */
@AndroidEntryPoint
class ScaleupWebActivity : Hilt_ScaleupWebActivity() {
    @Inject lateinit var preferenceStore: PreferenceStore
    @Inject lateinit var appsFlyerSource: AppsFlyerSource
    @Inject lateinit var webBridge: BillingWebBridge
    @Inject lateinit var accountRepository: AccountRepository
    @JvmField var webStateHolder: Any? = null
    @JvmField var javascriptManager: Any? = null
    @JvmField var webSettings: Any? = null
    @Inject lateinit var webRepository: WebRepository
    @Inject lateinit var profileImageFetcher: ProfileImageFetcher
    @Inject lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    @Inject lateinit var screenStateProvider: ScreenStateProvider
    @Inject lateinit var modalFlowManager: ModalFlowManager
    @Inject lateinit var authStateManager: AuthStateManager
    @JvmField var hostNavigator: Any? = null

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scaleup_web)
        ActivityCompat.requireViewById<TextView>(this, R.id.scaleup_web_title).text = intent.getStringExtra("setTitle").orEmpty()
        webView = ActivityCompat.requireViewById(this, R.id.scaleup_web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        findViewById<android.view.View>(R.id.scaleup_web_back).setOnClickListener { if (webView.canGoBack()) webView.goBack() }
        findViewById<android.view.View>(R.id.scaleup_web_forward).setOnClickListener { if (webView.canGoForward()) webView.goForward() }
        val url = intent.getStringExtra("setURL").orEmpty()
        TvingLog.d(">> ScaleupWebActivity::onCreate() page=${intent.getStringExtra("setPage")} url=$url")
        if (url.isEmpty()) finishPage() else webView.loadUrl(url)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finishPage()
            }
        })
    }

    private fun finishPage() {
        val fromStart = intent.getStringExtra("setPage") == "ttv" || intent.getBooleanExtra("fromurlscheme", false)
        if (fromStart && !MainActivity.isAlive) {
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        finish()
    }

    companion object {
        @JvmField val FULLSCREEN_PARAMS = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        @JvmField val CONTENT_LAYOUT_PARAMS = FULLSCREEN_PARAMS
        @JvmField val FRAME_LAYOUT_PARAMS = FULLSCREEN_PARAMS
        @JvmField val LAYOUT_PARAMS = FULLSCREEN_PARAMS
        @JvmField val defaultLayoutParams = FULLSCREEN_PARAMS

        @JvmStatic fun extractParam(url: String?, param: String?): String {
            if (url.isNullOrEmpty() || param.isNullOrEmpty()) return ""
            val start = url.indexOf(param)
            if (start < 0) return ""
            val rest = url.substring(start)
            val end = rest.indexOf('&')
            return if (end > 0) rest.substring(param.length, end) else rest.substring(param.length)
        }

        @JvmStatic fun getQueryParamN(url: String?, param: String?): String = extractParam(url, param)

        @JvmStatic fun showAlert(activity: Activity, title: String?, message: String?, positive: String?, negative: String?, onPositive: Function0<*>?, onNegative: Function0<*>?, onCancel: Function0<*>?, defaults: Int) {
            val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positive) { _, _ -> onPositive?.invoke() }
                .setOnCancelListener { onCancel?.invoke() }
            if (negative != null) builder.setNegativeButton(negative) { _, _ -> onNegative?.invoke() }
            builder.show()
        }

        @JvmStatic fun updateNavigationButton(activity: Activity, back: Boolean, enabled: Boolean) {
            activity.findViewById<android.view.View>(if (back) R.id.scaleup_web_back else R.id.scaleup_web_forward)?.isEnabled = enabled
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }
}
