/*
 * Shows the privacy policy page in a WebView, picking the dev, stage or production URL by the app
 * id. PrivacyWebViewClient keeps ordinary links inside the same WebView, sends tel: links to the
 * dialer on GSM or CDMA phones, and opens links carrying outLink=Y in an external app. SSL errors
 * are passed to SslErrorHelper.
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
 * 개인정보처리방침 화면.
 */
public class MyCustomerPrivacyFragment extends BaseScaleupFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scaleup_fragment_my_customer_privacy, container, false);
        WebView webView = (WebView) rootView.findViewById(R.id.myCustomerPrivacyWebView);
        // The WebView is set up for pages that run JavaScript, are laid out at full width and can
        // be zoomed.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The page is fetched from the network on every load, without using the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new PrivacyWebViewClient());
        // The WebView does not save passwords or form data.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        String url;
        // An app id of "dev" or "stage" picks the matching URL; any other id gets the production
        // URL.
        if (CNApplication.getAppId().equals("dev"))
            url = AppConfig.PRIVACY_URL_DEV;
        else if (CNApplication.getAppId().equals("stage"))
            url = AppConfig.PRIVACY_URL_STAGE;
        else
            url = AppConfig.PRIVACY_URL;

        // An empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url))
            webView.loadUrl(url);
        return rootView;
    }

    // 회원약관과 개인정보처리방침을 동일하게 처리
    private class PrivacyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String strURL) {
            // Returning true consumes an empty URL, so nothing is loaded.
            if (TextUtils.isEmpty(strURL)) {
                PlayerLog.debug("-- strURL is null");
                return true;
            }
            if (strURL.startsWith("tel:")) {
                int phoneType = CNUtilDevice.getPhoneType(MyCustomerPrivacyFragment.this.getContext());
                Logger.log("-- phone type : " + phoneType);
                // Only GSM or CDMA phones open the dialer; on other phone types the tap is
                // consumed and does nothing.
                if (phoneType == TelephonyManager.PHONE_TYPE_GSM || phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // Keeps digits, '|' and '+' and then re-adds the prefix, so "tel:02-123-4567"
                    // becomes "tel:021234567".
                    callIntent.setData(Uri.parse("tel:"+strURL.replaceAll("[^0-9|\\+]", "")));
                    startActivity(callIntent);
                }
                return true;
            }
            // A URL containing outLink=Y anywhere opens in whichever app handles ACTION_VIEW for
            // it.
            if (strURL.indexOf("outLink=Y") != -1 || strURL.contains("outLink=Y")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
                startActivity(intent);
                return true;
            }
            // Every other URL is loaded into this WebView, and true marks the navigation as
            // handled here.
            view.loadUrl(strURL);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Whether to proceed or cancel is decided by SslErrorHelper with this fragment's
            // context.
            SslErrorHelper.handle(getContext(), handler, error);
        }
    }
}
