/*
 * Shows the mall home page in an embedded WebView. onCreateView inflates the layout and finds the
 * WebView, and onActivityCreated configures it and loads the start page, so the view must exist
 * first. No link navigates inside this view: URLs carrying tvm_newwindow=yes go to an outside app,
 * and all others open in ScaleupWebActivity. Cookies are wiped at setup, destroy and reset.
 * WebView timers follow the fragment's lifecycle and can also be driven by updateFilterButton and
 * pauseWebView.
 */
package net.cj.cjhv.gs.tving.view.scaleup.mall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.SslErrorHelper;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

@SuppressWarnings("deprecation")
public class MallHomeFragment extends BaseSubSectionFragment {

    WebView webView;

    @Override
    protected SectionType getSection() {
        return SectionType.MALL_HOME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.scaleup_fragment_mall, container, false);

        webView = view.findViewById(R.id.mallWebView);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // CookieManager is shared by every WebView in the app, so this wipes all WebView cookies
        // before the page loads, not just this page's.
        CookieManager.getInstance().removeAllCookie();

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // 웹뷰 캐시 정책.
        webView.getSettings().setAppCacheEnabled(true);
        // Even with app cache enabled, every load is fetched from the network rather than the
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 패스워드 기억 설정 안함.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Remote debugging is turned on only on API 19+, where the method exists, and only for
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP resources are not loaded inside HTTPS pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 웹뷰 기능 설정 셋팅
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

                Logger.log("--> shouldOverrideUrlLoading url : " + url);

                if (!TextUtils.isEmpty(url)) {
                    // The marker is matched anywhere in the URL, including its query string.
                    if (url.contains("tvm_newwindow=yes")) {
                        openExternalUrl(url);
                    } else {
                        openPurchasePage(url);
                    }
                }
                // Returning true for every URL, empty ones included, means the WebView never
                // follows a link itself; empty URLs are dropped without action.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                Logger.log("--> onPageStarted url : " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.log(">> ::onPageFinished()");
                Logger.log("++ url onPageFinished() = " + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Deciding whether to proceed or cancel on a certificate error is left to
                // SslErrorHelper.
                SslErrorHelper.handle(getContext(), handler, error);
            }

        });

        // useragent에 타입명 추가.
        String default_userAgent = webView.getSettings().getUserAgentString();
        // Every request from this WebView sends the default agent string with this suffix
        // appended.
        webView.getSettings().setUserAgentString(default_userAgent + "/TVING_Android");
        webView.loadUrl(AppConfig.buildUrl("/dist/pan/"));

        // Refresh finishes as soon as the load is started, not when the page has finished.
        finishRefresh();
    }

    private void openExternalUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Nothing happens if no installed app can handle the URL.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.log("--> no app for url : " + url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {

            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {

            // pauseTimers is global to the process, so while this fragment is paused, JavaScript
            // timers stop in every WebView of the app; onResume restarts them.
            webView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {

        if (webView != null) {
            // The argument true also deletes the disk cache files.
            webView.clearCache(true);
        }
        // Cookies are cleared here even when the view was never created.
        CookieManager.getInstance().removeAllCookie();
        super.onDestroy();
    }

    private void openPurchasePage(String url) {

        if (LoginManager.isLoggedIn()) {
            // URLs opened while logged in are passed through AppConfig.buildLoginUrl first.
            url = AppConfig.buildLoginUrl(url);
        }

        Intent intent = new Intent(getActivity(), ScaleupWebActivity.class);
        // The target activity receives the URL, title and page kind under the keys setURL,
        // setTitle and setPage.
        intent.putExtra("setURL", url);
        intent.putExtra("setTitle", "티빙몰");
        intent.putExtra("setPage", "purchase");
        startActivity(intent);
    }

    @Override
    public void resetState() {

        // This uses webView without a null check, so it must not be called before onCreateView. It
        // reloads the start page after dropping cookies and cache.
        finishRefresh();

        CookieManager.getInstance().removeAllCookie();
        webView.clearCache(true);
        webView.loadUrl(AppConfig.buildUrl("/dist/pan/"));
    }

    public void updateFilterButton() {
        if (webView != null) {
            webView.resumeTimers();
            // Unlike onResume, this also resumes the view itself, which undoes webView.onPause
            // from pauseWebView.
            webView.onResume();
        }
    }

    public void pauseWebView() {
        if (webView != null) {
            // The view is paused before the app-wide timers, which reverses the order used in
            // updateFilterButton.
            webView.onPause();
            webView.pauseTimers();
        }
    }

}
