/*
 * Shows the terms of use page in a WebView, using the dev URL when the app id is "dev" and the
 * production URL otherwise. TermsWebViewClient keeps ordinary links in the same WebView, sends
 * tel: links to the dialer only on GSM or CDMA phones, and opens outLink=Y links in an external
 * app. SSL errors are passed to SslErrorHelper.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralromex.player.util.PlayerLog;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.SslErrorHelper;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;

/**
 * 이용약관 화면.
 */
public class MyCustomerTermsFragment extends BaseScaleupFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scaleup_fragment_my_customer_terms, container, false);

        WebView webView = (WebView) rootView.findViewById(R.id.myCustomerTermsWebView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Settings allow JavaScript, a full-width layout and zoom for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Each load goes to the network instead of the cache, and passwords and form data are not
        // saved.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new TermsWebViewClient());
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        String url;
        // Only the ids "dev" and other values are told apart here; there is no separate stage URL.
        if (CNApplication.getAppId().equals("dev"))
            url = AppConfig.TERMS_URL_DEV;
        else
            url = AppConfig.TERMS_URL;

        // An empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url))
            webView.loadUrl(url);

        return rootView;
    }

    /**
     * Routes navigation the same way as the privacy screen's client.
     */
    private class TermsWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String strURL) {
            // An empty URL is consumed without loading anything.
            if (TextUtils.isEmpty(strURL)) {
                PlayerLog.debug("-- strURL is null");
                return true;
            }
            if (strURL.startsWith("tel:")) {
                int phoneType = CNUtilDevice.getPhoneType(MyCustomerTermsFragment.this.getContext());
                Logger.log("-- phone type : " + phoneType);
                // On phone types other than GSM or CDMA the tel: link is consumed without dialing.
                if (phoneType == TelephonyManager.PHONE_TYPE_GSM || phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // Strips everything except digits, '|' and '+', then re-adds the prefix, so
                    // "tel:02-123-4567" becomes "tel:021234567".
                    callIntent.setData(Uri.parse("tel:"+strURL.replaceAll("[^0-9|\\+]", "")));
                    startActivity(callIntent);
                }
                return true;
            }
            // Links containing outLink=Y go to an external app through ACTION_VIEW.
            if (strURL.indexOf("outLink=Y") != -1 || strURL.contains("outLink=Y")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
                startActivity(intent);
                return true;
            }
            // All other URLs load in this same WebView.
            view.loadUrl(strURL);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The proceed or cancel decision is left to SslErrorHelper.
            SslErrorHelper.handle(getContext(), handler, error);
        }
    }
}
