/*
 * Hosts a WebView that loads a subscription or cash payment page, picked by two intent extras,
 * with prev/next arrows and a close button. onCreate seeds cookies from
 * UrlBuilder.getCookieParams, reads the extras, binds the views and then configures and loads the
 * page, so initViews has to run before initWebView, which uses webView and titleView. The inner
 * TstoreWebClient intercepts navigations from the page: app-scheme URLs close the screen, open
 * login, mark a pending reload or start the player, and any other URL is loaded in place and
 * counted through firstPage, nowPage and lastPage for the arrows. The reloadRequested flag is
 * shared by the web client, the close paths, the back key and finish, which turn it into RESULT_OK
 * with the launching intent and then clear it.
 */
package net.cj.cjhv.gs.tving.view.commonview.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.api.url.UrlBuilder;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint("SetJavaScriptEnabled")
public class CNWebViewForTstoreActivity extends CNActivity implements View.OnClickListener, DialogResultListener
{
    /**
     * Held per instance; the web client reaches the view through the outer instance, and it is
     * set in initViews.
     */
    private WebView webView;
    /**
     * setCookies works on a local CookieManager of the same name, not this field; onDestroy clears
     * cookies only when this field is non-null.
     */
    public CookieManager cookieManager;
    private TextView titleView;

    private String title;
    public JsResult jsResult = null;
    private ImageView prevButton = null;
    private ImageView nextButton = null;
    private ImageView prevDimButton = null;
    private ImageView nextDimButton = null;
    private ImageView closeButton = null;

    /**
     * Arrow counters: nowPage moves with the arrows and with each in-place load in
     * TstoreWebClient, lastPage is set one past nowPage before a new load, and firstPage is only
     * ever reset to 0.
     */
    private int firstPage = 0;
    private int nowPage = 0;
    private int lastPage = 0;

    private String playContentCode;
    private String postUrl;
    private String postUrlCash; // 캐쉬구매용 Url
    private String resultCode;
    private String unusedText = null;
    private String tstorePostUrl = null;
    private String tstoreResultType = null;

    private String loginUrl = "tvingapp://login?ver=0&do=cls";
    /**
     * Matched with contains, so a close URL with extra text after it still closes the screen.
     */
    private String webviewCloseUrl = "tvingapp://webview?ver=0&do=cls";
    private String appScheme = "tvingapp://";
    /**
     * Compared with equals, so only this exact URL sends the finish screen to analytics through
     * setGaFinish.
     */
    private String reloadUrl = "tvingapp://reload?isReload=y";
    /**
     * Left to the WebView itself, since shouldOverrideUrlLoading returns false for it before any
     * other check.
     */
    private String blankUrl = "about:blank";
    protected String redirectTarget = null;
    public DefaultHttpClient httpClient = new DefaultHttpClient();
    public String cookieDomain = ".videoservice.example";

    /**
     * Set when a reload URL carries isReload=y; the close button, the back key, the close URL and
     * finish each turn it into RESULT_OK with the launching intent and clear it.
     */
    private boolean reloadRequested = false;
    private boolean goingBack = false;
    private String defaultCode = "YOUR_TSTORE_APP_ID";
    /**
     * Filled by setGaFinish from the PREF_GATYPE preference and sent as the analytics screen name.
     */
    private String screenName;

    @Override
    public void onClickTopMenu(View view)
    {
        // The arrows shift nowPage by one and refresh the arrow images before the WebView steps
        // through its own history; the close button hands a pending reload back as RESULT_OK
        // before finishing.
        switch (view.getId())
        {
            case R.id.iv_btnPrev:
                Logger.debug("onClickTopTving", "dev>> onClickTopTving");
                nowPage--;
                goingBack = true;
                updateNavButtons();
                webView.goBack();
                break;
            case R.id.iv_btnNext:
                Logger.debug("onClickTopTving", "dev>> onClickTopTving");
                nowPage++;
                updateNavButtons();
                webView.goForward();
                break;
            case R.id.iv_webview_close:
                Logger.debug("onClickTopTving", "dev>> onClickTopTving");
                Intent intent = new Intent();
                if (reloadRequested)
                {
                    setResult(Activity.RESULT_OK, getIntent());
                    reloadRequested = false;
                }
                finish();
                break;
        }
    }

    /**
     * Chooses between active and dimmed arrows. When nowPage is back at firstPage with no forward
     * pages counted, all three counters are zeroed.
     * Example: first 0, now 2, last 3 gives both arrows active; now 3, last 3 gives prev only.
     */
    public void updateNavButtons()
    {
        // Equal counters mean no history in either direction; all three are reset to 0 so later
        // counting starts from a clean base, and both arrows show dimmed.
        if (firstPage == nowPage && nowPage == lastPage)
        {
            lastPage = 0;
            nowPage = 0;
            firstPage = 0;

            ViewUtil.show(nextDimButton);
            ViewUtil.show(prevDimButton);
            ViewUtil.hide(nextButton);
            ViewUtil.hide(prevButton);

            Logger.debug("dev>>>>*********************** m_nFirstPage == m_nNowPage ***************************");
            Logger.debug("dev>>>>[m_nFirstPage]   = " + firstPage);
            Logger.debug("dev>>>>[m_nNowPage]   = " + nowPage);
            Logger.debug("dev>>>>[m_nLastPage]   = " + lastPage);
        }

        else if (firstPage < nowPage && nowPage < lastPage)
        {
            // Strictly between first and last, both directions are open, e.g. first 0, now 1, last
            // 2.
            ViewUtil.hide(nextDimButton);
            ViewUtil.hide(prevDimButton);
            ViewUtil.show(nextButton);
            ViewUtil.show(prevButton);

            Logger.debug("dev>>>>*********************** m_nFirstPage < m_nNowPage && m_nNowPage < m_nLastPage ****************************");
            Logger.debug("dev>>>>[m_nFirstPage]   = " + firstPage);
            Logger.debug("dev>>>>[m_nNowPage]   = " + nowPage);
            Logger.debug("dev>>>>[m_nLastPage]   = " + lastPage);
        }
        else if (nowPage < lastPage)
        {
            // nowPage 0 is the first page, so back is dimmed while forward stays active because
            // nowPage < lastPage; a negative nowPage matches neither inner branch and leaves the
            // prev images as they were.
            if (nowPage == 0)
            {
                ViewUtil.show(prevDimButton);
                ViewUtil.hide(prevButton);
            }
            else if (nowPage > 0)
            {
                ViewUtil.show(prevButton);
                ViewUtil.hide(prevDimButton);
            }

            ViewUtil.show(nextButton);
            ViewUtil.hide(nextDimButton);

            Logger.debug("dev>>>>*********************** m_nNowPage < m_nLastPage ****************************");
            Logger.debug("dev>>>>[m_nFirstPage]   = " + firstPage);
            Logger.debug("dev>>>>[m_nNowPage]   = " + nowPage);
            Logger.debug("dev>>>>[m_nLastPage]   = " + lastPage);
        }
        else if (nowPage == lastPage)
        {
            // The newest counted page with firstPage different, e.g. first 0, now 3, last 3: prev
            // active, next dimmed. A nowPage above lastPage matches no branch and changes nothing.
            ViewUtil.show(prevButton);
            ViewUtil.hide(prevDimButton);
            ViewUtil.hide(nextButton);
            ViewUtil.show(nextDimButton);

            Logger.debug("dev>>>>*********************** m_nNowPage == m_nLastPage ****************************");
            Logger.debug("dev>>>>[m_nFirstPage]   = " + firstPage);
            Logger.debug("dev>>>>[m_nNowPage]   = " + nowPage);
            Logger.debug("dev>>>>[m_nLastPage]   = " + lastPage);
        }
    }

    public void onClickClose(View view)
    {
        // Set first as the default result; both paths below end in finish(), so a pending reload
        // then replaces it with RESULT_OK and the launching intent.
        setResult(RESULT_FIRST_USER);

        if(!returnToMainActivity())
        {
            if (reloadRequested)
            {
                setResult(RESULT_OK, getIntent());
                reloadRequested = false;
            }
            finish();
        }
    }

    @Override

    public void onDialogResult(int type, int result)
    {
    	super.onDialogResult(type, result);

        // For type 3, result 3 opens the login screen with FLAG_ACTIVITY_CLEAR_TOP and result 1
        // closes this screen; other types and results are handled by the superclass alone.
        switch(type)
		{
		case 3:
			{
					if(result == 3)
					{
						Logger.debug("test","onMsgBoxResult OK");
						Intent intent = new Intent(this, CNLoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
					else if(result == 1)
					{
						finish();
					}
			}
			break;
        }
    }

    @Override public void onMessage(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        Logger.debug(">> CNMainActivity::onKeyDown()");
        // Records a pending reload as RESULT_OK before the superclass handles the key, so the
        // result is in place if back closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && reloadRequested)
        {
            setResult(RESULT_OK, getIntent());
            reloadRequested = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.layout_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up the views, and the extras must be read
        // before initWebView picks a URL from them.
        setContentView(getLayoutResId());
        // Created before anything calls CookieSyncManager.getInstance(), such as setCookies and
        // onResume.
        CookieSyncManager.createInstance(this);

        setCookies();
        readIntentExtras();
        initViews();
        initWebView();
    }

    @Override
    protected void onLoadData()
    {

    }

    @Override
    protected void onEndSetup()
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (cookieManager != null)
        {
            // Removes every cookie in the process-wide store, not only the three set by
            // setCookies.
            cookieManager.removeAllCookie();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (CookieSyncManager.getInstance() != null)
            CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Has no null check and relies on onCreate having created the instance first.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void finish()
    {
        // The web client, returnToMainActivity and the close handlers all call finish(), so each
        // of them passes through this reload check before the screen closes.
        if (reloadRequested)
        {
            setResult(RESULT_OK, getIntent());
            reloadRequested = false;
        }
        super.finish();
    }

    /**
     * 메인으로 리 다이렉션이 필요한 경우 강제로 이동
     *
     * @return 리다이렉션 여부
     */
    private boolean returnToMainActivity()
    {
        boolean result = false;
        // Class.toString() gives "class " followed by the full class name, so redirectTarget must
        // hold exactly that text; a bare class name does not match.
        if (redirectTarget != null && redirectTarget.length() > 0 && redirectTarget.equals(CNMainActivity.class.toString()))
        {
            Intent intent = new Intent(this, CNMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            result = true;
        }

        return result;
    }

    @Override
    protected void initViews()
    {
        // [UI 초기화]
        webView = (WebView) findViewById(R.id.wv_Webview);
        prevButton = (ImageView) findViewById(R.id.iv_btnPrev);
        nextButton = (ImageView) findViewById(R.id.iv_btnNext);
        prevDimButton = (ImageView) findViewById(R.id.iv_btnPrev_dim);
        nextDimButton = (ImageView) findViewById(R.id.iv_btnNext_dim);
        closeButton = (ImageView) findViewById(R.id.iv_webview_close);
        titleView = (TextView) findViewById(R.id.txWebview_title);
    }

    private void readIntentExtras()
    {
        Logger.debug("dev>>>> CNWebViewForTstoreActivity::setIntent()");

        // [Intent getIntent]
        Intent intent = getIntent();
        // getExtras() is null for an intent without extras, so the launching intent must carry
        // them or these calls throw; setTstore is the base URL part and setTstore_type selects the
        // page.
        tstorePostUrl = intent.getExtras().getString("setTstore");
        tstoreResultType = intent.getExtras().getString("setTstore_type");

        Logger.debug("dev>>>>[intent] m_strTstorePostURL = " + tstorePostUrl);
        Logger.debug("dev>>>>[intent] TstoreResult_Type = " + tstoreResultType);
    }

    private void initWebView()
    {
        // Cookies are written again here; the web client repeats this before every intercepted URL
        // as well.
        setCookies();

        Logger.debug(">> CNWebViewActivity::initWebViewController()");

        titleView.setText(title);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Set before loading so navigations started from the page reach TstoreWebClient.
        webView.setWebViewClient(new TstoreWebClient());

        postUrl = UrlBuilder.getTstoreSubscribeUrl(tstorePostUrl);
        postUrlCash = UrlBuilder.getTstoreCashUrl(tstorePostUrl);

        Logger.debug("dev>>>> initWebViewController::strPostUrl = " + postUrl);
        Logger.debug("dev>>>> initWebViewController::strPostUrl_cash = " + postUrlCash);

        // tstoreResultType must be non-null; any value other than subscribe or cash loads nothing
        // and leaves the WebView empty.
        if (tstoreResultType.equals("subscribe"))
        {
            webView.loadUrl(postUrl);
            Logger.debug("dev>>>> CNWebViewForTstoreActivity::strPostUrl = " + postUrl);
        }
        else if (tstoreResultType.equals("cash"))
        {
            webView.loadUrl(postUrlCash);
            Logger.debug("dev>>>> CNWebViewForTstoreActivity::strPostUrl = " + postUrlCash);
        }

        Logger.debug("dev>>>> CNWebViewForTstoreActivity::m_strBillComplete = " + tstorePostUrl);
    }

    public boolean setCookies()
    {
        // Copies ch, cs and _tving_token into the shared WebView cookie store for the service
        // domain and syncs. Without an auth token it returns false after only enabling cookies.
        CookieSyncManager manager = CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (TextUtils.isEmpty(UrlBuilder.getAuthToken()))
        {
            return false;
        }

        // Older platforms do not accept a leading dot in the cookie domain
        String strTargetUrl = ".videoservice.example";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            strTargetUrl = "videoservice.example";

        HashMap<String, String> params= null;

        // The map is used without a null check; a missing key is written by string concatenation
        // as the text null, e.g. "ch=null".
        params = UrlBuilder.getCookieParams(this);
        String strCH = params.get("ch");
        String strcs = params.get("cs");
        String strTvingToken = params.get("_tving_token");

        // Logs only whether each value is present and masks the value itself.
        Logger.info(">> cookie strCH : " + (TextUtils.isEmpty(strCH) ? "" : "****"));
        Logger.info(">> cookie strcs : " + (TextUtils.isEmpty(strcs) ? "" : "****"));
        Logger.info(">> cookie strTvingToken : " + (TextUtils.isEmpty(strTvingToken) ? "" : "****"));

        cookieManager.setCookie(strTargetUrl, "ch=" + strCH);
        cookieManager.setCookie(strTargetUrl, "cs=" + strcs);
        cookieManager.setCookie(strTargetUrl, "_tving_token=" + strTvingToken);

        manager.sync();

        return true;
    }

    private void setGaFinish()
    {
        // Types 2 and 3 send an empty name; any other value, including the default 0, leaves
        // screenName as it was (null on the first call) before it is sent.
        int nSection = PrefUtil.getInt("PREF_GATYPE", 0);

        switch (nSection) {

            case 1:
                screenName = "/payment/item/package/finish";
                Logger.debug("++ setGAFinish()::GATYPE_BUY_PRODUCT_LIST >> m_strScreenName ="+screenName);
                break;
            case 2:
                screenName = "";
                Logger.debug("++ setGAFinish()::GATYPE_BUY_VOD_LIST >> m_strScreenName ="+screenName);
                break;
            case 3:
                screenName = "";
                Logger.debug("++ setGAFinish()::GATYPE_BUY_CHANNEL_LIST >> m_strScreenName ="+screenName);
                break;
            case 4:
                screenName = "/payment/item/broad/finish";
                Logger.debug("++ setGAFinish()::GATYPE_BUY_VOD >> m_strScreenName ="+screenName);
                break;
            case 5:
                screenName = "/payment/item/movie/finish";
                Logger.debug("++ setGAFinish()::GATYPE_BUY_MOVIE_LIST >> m_strScreenName ="+screenName);
                break;
        }
        AnalyticsTracker.sendScreen(screenName);
    }
    /**
     * Checks in shouldOverrideUrlLoading run in a fixed order and the first return wins; returning
     * true means this class handled the URL and the WebView does not load it.
     */
    private class TstoreWebClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {

            // Order: the exact reload URL (analytics, then falls through), about:blank, the close
            // URL, the reload marker, a trailing value of reload, login, play, and last any other
            // URL, which is loaded here and counted as a new page.
            setCookies();
            Logger.debug("CNWebViewActivity::", "dev>>>>shouldOverrideUrlLoading URL = " + webUrl);

            if (webUrl.equals(reloadUrl)) {
                setGaFinish();

            }

            if (webUrl.equals(blankUrl)) {
                return false;
            }

            // Takes the text after the last '='; a URL ending in ?result=reload gives reload, and
            // with no '=' lastIndexOf returns -1, so the whole URL is used.
            int location = webUrl.lastIndexOf("=");
            resultCode = webUrl.substring(location + 1);
            Logger.debug("CNWebViewActivity::", "dev>>>> strCode2 " + " = " + resultCode);

            // Calls finish and returns, so the checks below do not run for the same URL.
            if (webUrl.contains(webviewCloseUrl)) {
                CNWebViewForTstoreActivity.this.webView.setVisibility(View.INVISIBLE);
                if (reloadRequested) {
                    setResult(Activity.RESULT_OK, getIntent());
                    reloadRequested = false;
                }
                finish();
                return true;
            }

            // reloadUrl also contains this marker, so the exact reload URL first sends analytics
            // above and then sets reloadRequested here.
            if (webUrl.contains("tvingapp://reload?isReload")) {

                Logger.info("-----> strURL : " + webUrl);

                String param = extractParam(webUrl, "isReload=");
                if (!TextUtils.isEmpty(param) && param.equals("y")) {
                    reloadRequested = true;
                }
                return true;
            }

            else if (resultCode.equals("reload")) {
                // Finishes with RESULT_OK and a fresh intent but does not return, so the login and
                // play checks below still run for the same URL.
                Logger.debug("CNWebViewActivity::", "dev>>>> reload ");
                Intent setIntent = new Intent();
                setResult(Activity.RESULT_OK, setIntent);
                finish();
            }

            // Opens login and finishes, but returns false, so the WebView also handles the URL
            // itself.
            if (webUrl.contains("tvingapp://login?ver=0")) {
                Logger.debug("CNWebViewActivity::", "dev>>>> strURL contains = tvingapp://login?ver=0");

                Intent intent = new Intent(CNWebViewForTstoreActivity.this, CNLoginActivity.class);
                startActivity(intent);
                finish();

                return false;
            }

            if (webUrl.contains("tvingapp://reload?isReload"))
            {
                String param = extractParam(webUrl, "isReload=");
                if (!TextUtils.isEmpty(param) && param.equals("y")) {
                    reloadRequested = true;
                }
                return true;
            }

            // The content code is the text after the last '='; its first letter picks the player
            // content type: E 1, C 0, M 2, S 3. For example, play?code=M123 gives M123 and type 2.
            // Any other letter starts the player with no type extra and no NEW_TASK flag, and an
            // empty code makes substring(0, 1) throw.
            if (webUrl.contains("play?")) {
                int location2 = webUrl.lastIndexOf("=");
                playContentCode = webUrl.substring(location2 + 1);
                Logger.debug("CNWebViewActivity::", "dev>>>>   play???????????????");

                Intent intent;
                intent = new Intent(CNWebViewForTstoreActivity.this, CNPlayerActivity.class);

                if (playContentCode.substring(0, 1).equals("E")) {
                    Logger.debug("CNWebViewActivity::", "dev>>>>   contains E");
                    intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                else if (playContentCode.substring(0, 1).equals("C")) {
                    Logger.debug("CNWebViewActivity::", "dev>>>>   contains C");
                    intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                } else if (playContentCode.substring(0, 1).equals("M")) {
                    Logger.debug("CNWebViewActivity::", "dev>>>>   contains M");
                    intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 2);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                } else if (playContentCode.substring(0, 1).equals("S")) {
                    Logger.debug("CNWebViewActivity::", "dev>>>>   contains S");
                    intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 3);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                }

                Logger.debug("CNWebViewActivity::", "dev>>>>   play!!!!!!!!!!!!");

                intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", playContentCode);
                startActivity(intent);

                return true;
            } else {

                // Any other URL counts as a new page: with now 2, lastPage becomes 3 and nowPage
                // 3, so the arrows show prev active and next dimmed, and forward history past it
                // drops out of the count. A negative nowPage skips the load but still returns
                // true.
                lastPage = nowPage + 1;

                if (nowPage >= 0) {
                    nowPage++;
                    updateNavButtons();
                    Logger.debug("dev>>>> shouldOverrideUrlLoading strURL =" + webUrl);
                    Logger.debug("dev>>>> shouldOverrideUrlLoading =============================");
                    webView.loadUrl(webUrl);
                }
            }

            return true;
        }

        private String extractParam(String originString, String param)
        {
            //ex) tvingapp://reload?isReload=y&abc=def
            String returnVal = "";
            // Empty strings for either argument, or a param that is not found, give an empty
            // result. For example, ?isReload=n&x=1 with isReload= cuts at the '&' and gives n.
            if (!TextUtils.isEmpty(originString) && !TextUtils.isEmpty(param))
            {
                int iFind1stCh = originString.indexOf(param);
                if (iFind1stCh > -1)
                {
                    String subString = originString.substring(iFind1stCh);
                    int iFindSeperator = subString.indexOf("&");
                    if (iFindSeperator > 0)
                        returnVal = subString.substring(param.length(), iFindSeperator);
                    else
                        returnVal = subString.substring(param.length());
                }
            }
            return returnVal;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Cookie 데이터를 동기화 한다.
            CookieSyncManager.getInstance().sync();

            Logger.debug("dev>>>> onPageFinished :: Cookie sync");

            // Sets RESULT_OK without data when the billing completion page loads; the caller sees
            // it only once the screen finishes, and a pending reload then replaces it with the
            // launching intent.
            if(url.equals ("https://bill.videoservice.example/bill/chargeProductComplete.do"))
            {
                setResult(Activity.RESULT_OK);
            }

            super.onPageFinished(view, url);
        }
    }

}
