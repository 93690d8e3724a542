/*
 * Loads the policy agreement terms page into a WebView inside a BaseWebActivity subclass whose
 * layout and title come from getLayoutResId and getTitleText. onCreate builds the view model,
 * configures the WebView settings and client, sets the injected user agent, then resolves the
 * policy agreement URL and, when it is non-empty, passes the view model's app headers to the
 * billing bridge before loading the page. onDestroy clears the WebView cache and destroys it.
 */
package com.ralromex.account.customercenter.terms

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R
import unnamed.AppInfoSource
import unnamed.UserAgentSource
import unnamed.AppWebHelper
import unnamed.BaseWebActivity
import unnamed.BillingWebBridge
import unnamed.GetWebViewUrlUseCase
import unnamed.MyCustomerTermsViewModel
import unnamed.TermsWebViewClient
import unnamed.getOrEmpty
import unnamed.UtilHelper.setStatusBarColor2

/**
 * CustomerTerms
 *
 * 고객센터 약관 페이지 ACTIVITY
 *
 */

@AndroidEntryPoint
open class MyCustomerTermsActivity : Hilt_MyCustomerTermsActivity() {
  lateinit var viewModel: MyCustomerTermsViewModel

  @Inject
  lateinit var webViewHelper: AppWebHelper

  @Inject
  lateinit var userAgentProvider: UserAgentSource

  @Inject
  lateinit var headerInjector: BillingWebBridge

  @Inject
  lateinit var policyUrlProvider: GetWebViewUrlUseCase

  @Inject
  lateinit var pageUrlLoader: AppInfoSource

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Assigned before the WebView setup because the URL step below reads viewModel.source.
    viewModel = ViewModelProvider(this)[MyCustomerTermsViewModel::class]

    setStatusBarColor2(R.color.black, this)

    requireViewById<WebView>(R.id.myCustomerTermsWebView).apply {
      scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

      settings.run {
        domStorageEnabled = true
        javaScriptEnabled = true
        useWideViewPort = true // 모바일 HTML 컨텐츠를 넓게 사용할래
        setSupportZoom(true) // 모바일 HTML 컨텐츠를 확대/축소 허용
        builtInZoomControls = true // 모바일 HTML 컨텐츠를 확대/축소 줌 표시
        // Every load goes to the network instead of the WebView cache, so the terms shown are
        // never a cached copy.
        cacheMode = WebSettings.LOAD_NO_CACHE
      }

      webViewClient = TermsWebViewClient(this@MyCustomerTermsActivity)

      // 패스워드 저장, 폼 데이터 저장 방지
      settings.run {
        savePassword = false
        saveFormData = false
        loadWithOverviewMode = true
      }

      // This assignment replaces the TermsWebViewClient set above, so the client from
      // webViewHelper is the one in effect.
      webViewClient = webViewHelper.createWebViewClient()

      settings.userAgentString = userAgentProvider.userAgent

      // getUrl returns a Result: a failure is logged, and when the resulting URL is null or empty
      // nothing is loaded and the WebView stays blank.
      policyUrlProvider.getUrl(WebViewUrlType.PolicyAgreement).apply {
        exceptionOrNull()?.let { TvingLog.e(it) }
        val url = getOrEmpty()
        if (!TextUtils.isEmpty(url)) {
          val headerMap = viewModel.source.buildAppHeaders()
          // Runs before loadUrl, so whatever it sets is already in place when the page request
          // starts.
          headerInjector.setCookies(headerMap)
          loadUrl(url)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The safe call skips cleanup if the view cannot be found; clearCache(true) also removes
    // cached files on disk.
    findViewById<WebView>(R.id.myCustomerTermsWebView)?.apply {
      clearCache(true)
      destroy()
    }
  }

  override fun getLayoutResId(): Int = R.layout.scaleup_activity_my_customer_terms

  override fun getTitleText(): String? = getString(R.string.mycustomerterms_title)
}
