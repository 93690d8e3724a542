package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.SslUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

public class CNBuyingOfferWebView extends WebView {

    private Context context;
    private String url;

    /**
     * The last http URL caught by shouldOverrideUrlLoading. openRecommendTicket opens it, and
     * showDialog hands it to CNMainActivity as the redirect target.
     */
    private String offerUrl;

    private final String appScheme  = "tvingapp://";
    /**
     * A plain prefix check, so https URLs match as well.
     */
    private final String httpScheme = "http";

    private boolean pending         = false;
    /**
     * When true, the next navigation or page finish clears it and skips the normal handling.
     */
    private boolean ignoreNextUrl   = false;
    private boolean refreshFlag     = false;

    private OfferListener offerListener;

    /**
     * The listener is optional; every call site checks it for null first.
     */
    public interface OfferListener {
        public void onOfferClicked();
        public void onOfferResult(boolean bOfferWebPlayerOpenHandleEnable, boolean showMessage, boolean bOfferClose);
    }

    public CNBuyingOfferWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CNBuyingOfferWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public void setNoOfferListener(OfferListener listener) {
        offerListener = listener;
    }

    /**
     * Opens whatever offerUrl holds at call time; the context must be a CNActivity.
     */
    public void openRecommendTicket() {

        Intent intent = new Intent(this.context, CNWebViewActivity.class);
        intent.putExtra("setURL", offerUrl);
        intent.putExtra("setPage", "recommend_ticket");
        ((CNActivity)this.context).startActivity(intent);
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.verbose("--->shouldOverrideUrlLoading url : " + url);

            // Clears the flag for this one navigation: app-scheme URLs are swallowed, and any
            // other URL is loaded by the WebView with no listener call.
            if (ignoreNextUrl) {

                ignoreNextUrl = false;
                if (url.startsWith(appScheme)) {

                    return true;
                }
                else {
                    return false;
                }
            }

            // A null or empty URL returns false and the WebView handles it normally.
            if (TextUtils.isEmpty(url) == false) {

                if (url.startsWith(appScheme)) {
                    // Custom scheme 은 string 에 tvingapp:// 로 시작하는 문자열 여부로 체크 가능

                    String strPermission    = extractParam(url, "isRecommendation=");
                    String strDoAction      = extractParam(url, "do=");

                    Logger.verbose("--->strPermission : " + strPermission);
                    Logger.verbose("--->strDoAction : " + strDoAction);

                    if(TextUtils.isEmpty(strPermission) == false){

                        // Any other non-empty value, including an uppercase "Y", counts as a
                        // refusal.
                        if(strPermission.equals("y")){
                        	
                        	if (offerListener != null) {
                        		offerListener.onOfferResult(true, false, false);
                        	}
                        }
                        else {
                        	
                        	if (offerListener != null) {
                        		offerListener.onOfferResult(false, false, false);
                        	}
                        }
                    }
                    else {
                    	
                    	if(TextUtils.isEmpty(strDoAction) == false && strDoAction.equals("cls")) {
                    		if (offerListener != null) {
                        		offerListener.onOfferResult(false, false, true);
                        	}
                        }
                    }

                    // Every app-scheme URL is consumed, so the WebView never tries to load it,
                    // even when no parameter matched.
                    return true;
                }
                else if (url.startsWith(httpScheme)) {

                    // The listener hears about the tap before any check, and offerUrl is set
                    // before the check so a failing check can store it as the redirect target.
                    if (offerListener != null) {
                        offerListener.onOfferClicked();
                    }

                    offerUrl = url;

                    // 로그인과 만 14세 미만 체크를 하며 통과하지 못하면 팝업 창을 표시함
                    if (checkLoginPermission() == true) {
                        openRecommendTicket();
                    }

                    // Tracked whether or not the check passed; the productId suffix is empty when
                    // the URL has no productId parameter.
                    AnalyticsTracker.trackScreen(
                            "/offer/main/" + extractParam(offerUrl, "productId=")
                    );

                    return true;
                }
            }

            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            Logger.verbose("---> onPageFinished url : " + url);

            super.onPageFinished(view, url);

            // Skipped while ignoreNextUrl is set or when no listener is set. An http page gets
            // zoom settings and a true result; any other URL reports false.
            if (!ignoreNextUrl && offerListener != null) {

                if (!TextUtils.isEmpty(url) && url.startsWith(httpScheme)) {

                    // Buying Offer Web Page 로딩이 끝나면 초기 배율 설정을 100% 로 설정
                    getSettings().setUseWideViewPort(true);
                    getSettings().setLoadWithOverviewMode(true);
                    setInitialScale(100);

                    offerListener.onOfferResult(true, false, false);
                }
                else {
                    offerListener.onOfferResult(false, false, false);
                }
            }

            // The flag is cleared after a skipped page finish so the next page is handled
            // normally.
            if (ignoreNextUrl) {

                ignoreNextUrl = false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Logger.verbose("---> onPageStarted url : " + url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The SSL error decision is left entirely to SslUtil.
            SslUtil.handleSslError(context, handler, error);
        }
    };


    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result)

        {

            // JavaScript alerts are confirmed without showing anything, and returning true stops
            // the default dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result)

        {
            // JavaScript confirm() calls are cancelled without showing anything, so the page's
            // confirm() gets false.
            result.cancel();
            return true;
        }

    };

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    int state = 556;

    public int getState() {

        return state;
    }

    public void setRefreshFlag(boolean refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    /**
     * Returns the text after strMatch up to the next '&', or to the end. For example,
     * "a?productId=123&x=1" with "productId=" gives substring(10, 13) of "productId=123&x=1",
     * which is "123". An absent match or empty input gives "".
     */
    private String extractParam(String strSource, String strMatch) {

        String strResult = "";
        if (TextUtils.isEmpty(strSource) || TextUtils.isEmpty(strMatch)) {

            return strResult;
        }

        int nIndex = strSource.indexOf(strMatch);
        if (nIndex > -1) {

            String strTemp = strSource.substring(nIndex);
            int nEndIndex = strTemp.indexOf("&");
            if (nEndIndex > 0) {

                strResult = strTemp.substring(strMatch.length(), nEndIndex);
            } else {

                strResult = strTemp.substring(strMatch.length());
            }
        }

        return strResult;
    }

    /**
     * Offer 페이지를 열 수 있는지 여부를 체크
     *
     * @return
     */
    private boolean checkLoginPermission() {

        // Checks run in order: login, then confirmation, then age over 14. The first one that
        // fails shows a dialog and returns false.
        boolean bAllow = false;

        if (!LoginManager.isLoggedIn()) {

            showDialog(3, R.string.dialog_description_need_login);
        } else if (!LoginManager.isConfirmed()) {

            // The under-14 branch below calls showAlertDialog directly, so, unlike these two, it
            // sets no pending redirect.
            showDialog(18, R.string.dialog_description_confirm2);
        } else if (!UserUtils.isOver14()) {
            // 만 14세 미만 페이지 열기를 막음

            ((CNActivity)context).showAlertDialog(
                    context
                    , 16
                    , 0
                    , getResources().getString(R.string.dialog_description_udner_14age)
                    , "확인"
                    , ""
            );
        } else {

            bAllow = true;
        }

        return bAllow;
    }

    /**
     * Sets the redirect fields on the host before the dialog, so the context must be a
     * CNMainActivity. Type 3 gets a "로그인" button; any other type gets "확인".
     */
    private void showDialog(int nDialogType, int nMessageId) {

        ((CNMainActivity)context).pendingRedirect = true;
        ((CNMainActivity)context).redirectUrl = offerUrl;

        ((CNActivity)context).showAlertDialog(
                context
                , nDialogType
                , 1
                , context.getString(nMessageId)
                , "취소"
                , (nDialogType == 3) ? "로그인" : "확인"
        );
    }
}
