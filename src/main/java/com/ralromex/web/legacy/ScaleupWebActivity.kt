package com.ralromex.web.legacy

import android.annotation.SuppressLint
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

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }
}
