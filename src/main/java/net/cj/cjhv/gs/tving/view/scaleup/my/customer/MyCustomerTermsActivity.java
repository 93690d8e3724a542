/*
 * Shows the policy agreement page in a WebView with JavaScript, DOM storage and zoom on and
 * caching off. onCreate sets up the view and installs UrlOverrideWebViewClient, giving it
 * getConfigValue as a lookup into stored preferences. It then syncs login headers through
 * webSessionSync and loads the URL from urlProvider. onDestroy clears the cache and destroys the
 * view. TermsWebViewClient sends tel: links to a dialer, outLink=Y links to an outside app, and
 * loads other links in place.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bd0.DeviceInfoUtil;
import bd0.SslErrorDialog;
import util.StringHelper;

import com.ralromex.core.domain.config.type.WebViewUrlType;
import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import fz.WebSessionSync;

import unnamed.DeviceInfo;
import net.cj.cjhv.gs.tving.R;

import or.AppPreferences;

import rd0.UrlOverrideWebViewClient;

import wc0.WebHeaderBuilder;

import zc0.WebUrlProvider;

import java.util.HashMap;

public class MyCustomerTermsActivity extends BaseWebActivity {
    /**
     * Each is used in onCreate without a null check, so all must be set before onCreate runs.
     */
    DeviceInfo deviceInfo;
    WebUrlProvider urlProvider;
    AppPreferences preferences;
    WebSessionSync webSessionSync;

    @Override
    protected int getLayoutResource() {
        return R.layout.scaleup_activity_my_customer_terms;
    }

    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.mycustomerterms_title);
    }

    /**
     * Returns an empty string for missing keys, so UrlOverrideWebViewClient never gets null from
     * this lookup.
     */
    private String getConfigValue(String key) {
        return preferences.getString(key, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setStatusBarColor(this, R.color.black);

        WebView myWebView = (WebView) findViewById(R.id.myCustomerTermsWebView);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.setWebViewClient(new TermsWebViewClient());

        myWebView.getSettings().setSavePassword(false);
        myWebView.getSettings().setSaveFormData(false);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        // This second setWebViewClient call replaces TermsWebViewClient, so
        // UrlOverrideWebViewClient is the client in effect from here on.
        myWebView.setWebViewClient(new UrlOverrideWebViewClient(this::getConfigValue, getUserSession().getLoginInfo()));
        myWebView.getSettings().setUserAgentString(deviceInfo.getUserAgent());

        String url = urlProvider.getUrl(WebViewUrlType.PolicyAgreement.key);
        // An empty URL leaves the page blank, and headers are synced only when there is a URL to
        // load.
        if (!TextUtils.isEmpty(url)) {
            HashMap<String, String> headers = WebHeaderBuilder.build(this, getUserSession().getLoginInfo());
            webSessionSync.sync(headers);
            myWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Looks the WebView up again; if it is not found, no cleanup is done.
        WebView myWebView = (WebView) findViewById(R.id.myCustomerTermsWebView);
        if (myWebView != null) {
            myWebView.clearCache(true);
            myWebView.destroy();
        }
    }

    /**
     * Every branch returns true, so the WebView never follows a link by itself; ordinary links are
     * loaded explicitly with loadUrl.
     */
    private class TermsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String strURL) {
            if (TextUtils.isEmpty(strURL)) {
                TvingLog.w("-- strURL is null");
                return true;
            } else if (strURL.startsWith("tel:")) {
                int nPhoneType = DeviceInfoUtil.getPhoneType(getApplicationContext());
                TvingLog.d("-- phone type : " + nPhoneType);
                // A dial screen opens only for phone types 1 and 2; for other types the tel: link
                // is simply consumed.
                if (nPhoneType == 2 || nPhoneType == 1) {
                    Intent i = new Intent("android.intent.action.DIAL");
                    // Keeps digits, '+' and '|'. Example: "tel:+82-1588" becomes "+821588", so the
                    // dial data is "tel:+821588".
                    i.setData(Uri.parse("tel:" + strURL.replaceAll("[^0-9|\\+]", "")));
                    startActivity(i);
                }
                return true;
            } else if (strURL.indexOf("outLink=Y") > -1 || strURL.contains("outLink=Y")) {
                // Links marked outLink=Y open in an outside app through ACTION_VIEW instead of
                // this WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
                startActivity(intent);
                return true;
            } else {
                view.loadUrl(strURL);
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Handling of the certificate error is left to SslErrorDialog, which receives the
            // handler and the error.
            SslErrorDialog.show(getApplicationContext(), handler, error);
        }
    }
}
