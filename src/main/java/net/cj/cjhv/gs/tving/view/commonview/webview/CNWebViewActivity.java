package net.cj.cjhv.gs.tving.view.commonview.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adlib.core.task.AdCountdownTask;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.api.url.UrlBuilder;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.SslUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNOldMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNProgramDetailActivity;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipPlayListActivity;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipProgramActivity;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipStationActivity;
import net.cj.cjhv.gs.tving.view.pickclip.common.callback.PickClipCallback;
import net.cj.cjhv.gs.tving.view.pickclip.data.PickClipPlayList;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

import com.ralromex.player.util.DeviceIdUtil;
import com.ralromex.player.util.PlayerLog;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HostPolicy;

@SuppressLint("SetJavaScriptEnabled")
public class CNWebViewActivity extends CNActivity
{
	/**
	 * Shared by the full-screen holder and the video view placed in it, so both fill the whole
	 * decor view.
	 */
	private static final FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

	// 결제 화면 GA 타입
	private static final int GATYPE_BUY_PRODUCT_LIST = 1;
	private static final int GATYPE_BUY_VOD_LIST = 2;
	private static final int GATYPE_BUY_CHANNEL_LIST = 3;
	private static final int GATYPE_BUY_VOD = 4;
	private static final int GATYPE_BUY_MOVIE = 5;
	private static final int GATYPE_BUY_Coupon = 6;
	private static final int GATYPE_BUY_CASH = 7;
	private static final int GATYPE_BUY_USE = 8;

	/**
	 * Last screen path sent by setGaScreen or setGaFinish; cases that assign nothing leave the
	 * earlier path in place, and that path is sent again.
	 */
	private String screenName;
	private String deviceId;
	/**
	 * Set to "subscribe" or "cash" when a payment URL is parsed in shouldOverrideUrlLoading.
	 */
	private String payType;
	/**
	 * Raw "key=value" pieces taken by fixed position from a payment URL split on '&'; the text
	 * after the last '=' of each is copied into appProductId, trId and the other product fields
	 * below.
	 */
	private String paramFirst;
	private String paramSecond;
	private String paramThird;
	private String paramFourth;
	private String paramFifth;
	private String paramSixth;
	private String appProductId;
	private String trId;
	private String productId;
	private String productType;
	private String productPrice;
	private String inAppId;
	private int gaType;
	/**
	 * Fetched lazily by setCookiesForHost; the other cookie methods call
	 * CookieManager.getInstance() directly instead of using this field.
	 */
	private CookieManager cookieManager;
	/**
	 * Non-null only while fullscreenChromeClient shows a page-supplied full-screen view; it blocks
	 * a second show and tells onHideCustomView whether there is anything to undo.
	 */
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * Orientation requested before full-screen video began; onHideCustomView restores it.
	 */
	private int savedOrientation;
	private FrameLayout fullscreenContainer;
	public String cashParam;
	public String cashAmount;
	private RelativeLayout topMenuLayout;
	private WebView webView;
	private TextView titleView;
	private RelativeLayout progressLayout;
	private String contentCode;
	/**
	 * Text after the last '=' of the latest URL that reached the generic branch of
	 * shouldOverrideUrlLoading; openOldMovieDetail passes it on as the content info.
	 */
	private String codeInfo;
	private String title;
	/**
	 * Compared with the "loingtype" extra in onStart to choose between two screen paths for the
	 * find-id and find-password pages; the extra defaults to 0, which matches neither.
	 */
	private final int loginTypeOne = 10;
	private final int loginTypeTwo = 20;
	/**
	 * Each direction has a live image and a dimmed image; updateNavButtons keeps exactly one of
	 * each pair visible, or hides all four on register_device.
	 */
	private ImageView prevButton = null;
	private ImageView nextButton = null;
	private ImageView prevDimButton = null;
	private ImageView nextDimButton = null;
	public JsResult jsResult = null;
	/**
	 * Start URL of the page. initWebView may rebuild it through UrlBuilder, appendClickCode may
	 * add a clcode parameter, and the myTown branch replaces it when a new location is picked.
	 */
	private String linkUrl = null;
	/**
	 * Body posted to linkUrl for SNS_Link_Param and whenever a registCoupon URL is intercepted.
	 */
	private String param = null;
	/**
	 * The "setPage" extra; almost every branch in this activity is chosen by comparing it, and
	 * several places call methods on it without a null check, so they rely on readIntent having
	 * found extras.
	 */
	private String page = null;
	private String code = null;
	private String eventContent = null;
	private String tstoreResult = null;
	private String tstoreResultType = null;
	private String bodyType = null;
	private String eventName = null;
	private boolean agreementTerms = false;
	private int loginType = -1;
	/**
	 * When true, finish() and the close paths hand back RESULT_OK with the launching intent; every
	 * place that sets that result clears the flag again.
	 */
	private boolean needResultReload = false;
	/**
	 * Scheme URLs the pages use to close the view, go to the main screen, or ask the caller to
	 * reload; shouldOverrideUrlLoading compares with equals or contains depending on the case.
	 */
	private String closeUrl = "tvingapp://webview?ver=0&do=cls";
	private String mainUrl = "tvingapp://main?ver=0&do=cls";
	private String reloadUrl = "tvingapp://reload?isReload=y";
	/**
	 * The "RedirectActivity" extra; when non-empty, back press goes through
	 * ContentLauncher.backToRedirect instead of the default handling.
	 */
	private String redirectTarget = "";
	protected String webParam = null;
	/**
	 * Set by checkSnsType from the title; chooses which preference receives the access token that
	 * loadClient receives.
	 */
	private boolean isFacebook = false;
	private boolean isTwitter = false;
	/**
	 * historyIndex is moved by each forward or back step the user triggers through the buttons or
	 * on the smr page, not by navigations the page makes itself.
	 */
	private int startIndex = 0;
	private int historyIndex = 0;
	private int endIndex = 0;
	/**
	 * Remembered so onWindowFocusChanged can apply the current system-UI mode again after the
	 * window regains focus.
	 */
	boolean immersiveMode = false;
	private String blankUrl = "about:blank";
	/**
	 * When true, the back-to-companion button is shown on the myTown page and played content is
	 * flagged as coming from it.
	 */
	private boolean fromUrlScheme = false;
	/**
	 * Accumulates product parameters; appendProductParams adds to it rather than replacing it.
	 */
	private String postParams = "";
	/**
	 * JavaScript alert or confirm waiting for the user; both chrome clients set it and
	 * onMsgBoxResult confirms or cancels it. A new dialog replaces the reference.
	 */
	private JsResult pendingJsResult = null;

	/**
	 * Order matters: readIntent fills page and linkUrl, which initViews, setCookiesForHost and
	 * initWebView all read, and CookieSyncManager must exist before onResume calls getInstance on
	 * it. A cookie failure is only logged so the page still loads.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());
		
		CookieSyncManager.createInstance(this);
		
		readIntent();
		initViews();

		try {
			setCookiesForHost();
		} catch (Exception e) {
			PlayerLog.error(e.getMessage());
		}
		
		initWebView();
	}
	
	/**
	 * Sets the PCID cookie for the host of linkUrl, then pushes cookies to storage, through
	 * CookieSyncManager before Lollipop and through CookieManager.flush from Lollipop on. Returns
	 * at once with no link URL; a malformed URL is only logged and the sync still runs.
	 */
	private void setCookiesForHost() throws Exception
	{
		if (TextUtils.isEmpty(linkUrl)){
			return;
		}
			
		if (cookieManager == null){
			cookieManager = CookieManager.getInstance();
		}

		try {
			URL url = new URL(linkUrl);
			String host = url.getHost();
			setPcidCookie(host);
		} catch (Exception e) {
			PlayerLog.error(e.getMessage());
		}
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			CookieSyncManager.createInstance(this);
			CookieSyncManager.getInstance().startSync();
		} else {
			cookieManager.flush();
		}
	}
	
	/**
	 * A new PCID value is made by AdCountdownTask on each call and stored for the given host with
	 * path / and a domain attribute, so each start of the activity writes a fresh value.
	 */
	private void setPcidCookie(final String host)
	{
		final String strPcidValue = AdCountdownTask.createPcid();
		String cookie = "PCID=" + strPcidValue;
		cookie += "; expires=1 Jan 4000 00:00:00 GMT; path=/; domain=service.example;";
		cookieManager.setCookie(host, cookie);
	}

	private void appendClickCode()
	{
		final String strCC = getClickLogger().getClickCode();
		if ((TextUtils.isEmpty(strCC) == false) && (TextUtils.isEmpty(linkUrl) == false)){
			if (linkUrl.contains("?")){
				linkUrl = linkUrl + "&clcode=" + strCC;
			} else {
				linkUrl = linkUrl + "?clcode=" + strCC;
			}
			
			Logger.debug("++ logging url :" + linkUrl);
		}
	}

	/**
	 * pauseTimers pauses JavaScript timers for every WebView in the process, not just this one, so
	 * onResume must resume them.
	 */
	@SuppressLint("NewApi") @Override
	protected void onPause() {
		super.onPause();
		if (webView != null){
			webView.pauseTimers();	
		}
	}

	/**
	 * startSync relies on createInstance having run in onCreate; CookieSyncManager.getInstance
	 * throws IllegalStateException otherwise.
	 */
	@SuppressLint("NewApi") @Override
	protected void onResume() {
		super.onResume();
		if (webView != null) {
			webView.resumeTimers();
		}

		CookieSyncManager.getInstance().startSync();
	}
	
	/**
	 * The cache is cleared at once, while destroy is posted to run after the zoom-controls
	 * timeout; if posting throws, the view is destroyed right away. Every cookie is then removed,
	 * including the token cookies written by syncCookies.
	 */
	@Override
	protected void onDestroy()
	{
		if (webView != null){
			webView.clearCache(true);
		}
		
		if (webView != null){
			try {
				long waitTime = ViewConfiguration.getZoomControlsTimeout();
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						webView.destroy();
					}
				}, waitTime);
			} catch (Exception e){
				Logger.warn(e.getMessage());
				webView.destroy();
			}
		}
		
		CookieManager.getInstance().removeAllCookie();
		super.onDestroy();
	}
	
	/**
	 * Maps page to an analytics screen path: FindId and FindPassword use loginType to choose
	 * between two paths, Event appends an event code, theme_ pages append the themeSeq value, and
	 * purchase has a fixed path. Nothing is sent when the path stays empty, as for an unknown page
	 * or an unmatched loginType.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		String strScreenName = "";
		if (TextUtils.isEmpty(page) == false){
			if ("FindId".equals(page)){
				if (loginType == loginTypeOne){
					strScreenName = "/tvinglogin/searchoneid"; 
				} else if (loginType == loginTypeTwo){
					strScreenName = "/tvinglogin/searchid";
				}
			} else if ("FindPassword".equals(page)){
				if (loginType == loginTypeOne){
					 strScreenName = "/tvinglogin/searchonepw";
				} else if (loginType == loginTypeTwo){
					 strScreenName = "/tvinglogin/searchpw";
				}
			} else if ("JoinMember".equals(page)){
				strScreenName = "/tvinglogin/join";
			} else if ("Event".equals(page)){
				String strEvtCode = "";
				strScreenName = "/tvingevent/";
				if (TextUtils.isEmpty(linkUrl) == false){					
					// The evt_seq parameter wins; only without it is the code cut from the path
					// between /event/ and .tving.
					strEvtCode = extractParam(linkUrl, "evt_seq=");
					if (TextUtils.isEmpty(strEvtCode) == true){
						int nUrlLen = linkUrl.length();
												
						int nStartIndex = linkUrl.indexOf(".tving?") + 6;
						int nLastIndex = linkUrl.indexOf("/event/") + 7;
						
						// An end index past the string, or a start that is not before the end,
						// forces the start to -1, which skips the substring and leaves the code
						// empty.
						if (nStartIndex >= nUrlLen){
							nStartIndex = -1;
						}
						
						if (nLastIndex >= nStartIndex){
							nLastIndex = -1;
						}
						
						if (nLastIndex > -1){
							strEvtCode = linkUrl.substring(nLastIndex, nStartIndex);	
						}
												
						if (TextUtils.isEmpty(strEvtCode) == false){
							strEvtCode = "eventUrl/" + strEvtCode;
						}
					}
					strScreenName += strEvtCode;
				}
			} else if (page.contains("theme_")){
				strScreenName = "/tvingtheme/" + extractParam(linkUrl, "themeSeq=");
			} else if ("purchase".equals(page)){
				strScreenName = "/tvingbill/purchase";
			}
			Logger.debug("---> strScreenName : " + strScreenName);

			if (TextUtils.isEmpty(strScreenName) == false){
				AnalyticsTracker.start();
				AnalyticsTracker.sendScreen(strScreenName);
			}
		} else {
			Logger.debug("++ strPage is Null!!");
		}
	}

	
	/**
	 * Runs on every stop, also when onStart sent no screen and so never called
	 * AnalyticsTracker.start.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		AnalyticsTracker.stop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Any path that reaches finish returns RESULT_OK with the launching intent while
	 * needResultReload is set, replacing a result set earlier on that path.
	 */
	@Override
    public void finish()
    {
		if (needResultReload == true){
			setResult(Activity.RESULT_OK, getIntent());
			needResultReload = false;
		}

        	super.finish();
    }
		
	/**
	 * Applies the remembered immersive state again on each focus gain; losing focus changes
	 * nothing.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			setImmersiveMode(immersiveMode);
		}
	}

	/**
	 * Enabling ORs hide-navigation, fullscreen and immersive-sticky into the current flags, each
	 * only from the API level that added it; disabling sets SYSTEM_UI_FLAG_VISIBLE, which clears
	 * every flag at once. The mode is stored first so a later focus change repeats it.
	 */
	private void setImmersiveMode(boolean enable) {
		immersiveMode = enable;

		try {
			if (enable) {
				View decorView = getWindow().getDecorView();
				int uiOptions = decorView.getSystemUiVisibility();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				}

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
				}

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				}

				decorView.setSystemUiVisibility(uiOptions);
			} else {
				View decorView = getWindow().getDecorView();
				int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
				decorView.setSystemUiVisibility(uiOptions);
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	/**
	 * Next and previous step the WebView history and move historyIndex with it. Close on a
	 * Wrapping page first brings the main activity back on top with CLEAR_TOP, then finishes with
	 * RESULT_OK if a reload is pending.
	 */
	@Override
	public void onClickTopMenu(View v) 
	{
		switch (v.getId()){
		case R.id.iv_btnNext:
		{
			Logger.debug("onClickTopTving", "dev>> onClickTopTving");
			historyIndex++;
			webView.goForward();
		}
		break;
		case R.id.iv_btnPrev:
		{
			Logger.debug("onClickTopTving", "dev>> onClickTopTving");
			historyIndex--;
			webView.goBack();
		}
		break;
		case R.id.iv_webview_close:
		{
			Logger.debug("dev>> onClickTopTving = webview close");
			if (page.contains("Wrapping")){
				Intent intent = new Intent(this, CNMainActivity.class);
				intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			
			if (needResultReload == true){
				setResult(Activity.RESULT_OK, getIntent());
				needResultReload = false;
			}
			
			finish();
		}
		break;
		default: break;
		}
	}

	/**
	 * Only the smr page steps back inside web history; elsewhere, or with no history, back leaves
	 * the activity, through ContentLauncher.backToRedirect when a RedirectActivity was given.
	 */
	@Override
	public void onBackPressed() 
	{
		boolean isHandled = false;
		
		try {
			if ((TextUtils.isEmpty(page) == false) && (page.equals("smr") == true) && (webView != null) && (webView.canGoBack() == true)) {
				historyIndex--;
				webView.goBack();
				
				isHandled = true;
			}
		} catch (Exception e) {	
			PlayerLog.error(e.getMessage());
		}
		
		if (isHandled == false){
			if (TextUtils.isEmpty(redirectTarget) == false){
				ContentLauncher.backToRedirect(this);
			} else {
				super.onBackPressed();
			}
		}
	}
	
	/**
	 * Handles the back-to-companion button, then always passes the click on to the base class.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.btn_back_to_hello_tv:
			launchHelloTvApp();
			break;
		default: break;
		}
		super.onClick(v);
	}

	/**
	 * Answers boxes opened here: box 0 is the page alert from showAlertMsg and is confirmed on any
	 * button, and box 28 is the page confirm, confirmed for button 0 and cancelled otherwise. Box
	 * 18 follows showSuccessMsg and box 24 follows showFailMsg. Box 3 cancels on button 1; on
	 * button 3 it confirms, opens the login activity with this page's extras so it can come back
	 * here, and finishes.
	 */
	@Override
	public void onMsgBoxResult(int nMsgBoxID, int nSelectBtnIndex) 
	{
		super.onMsgBoxResult(nMsgBoxID, nSelectBtnIndex);
		
		switch (nMsgBoxID){
		case 0:{
			if (pendingJsResult != null){
				pendingJsResult.confirm();
			}
		}
		break;
		case 3:{
			if (nSelectBtnIndex == 1){
				if (pendingJsResult != null){
					pendingJsResult.cancel();
				}
			} else if (nSelectBtnIndex == 3){
				Logger.debug("test", "onMsgBoxResult OK");
				if (pendingJsResult != null){
					pendingJsResult.confirm();
				}
				
				Intent intent = new Intent(this, CNLoginActivity.class);
				intent.putExtra("strCode", code);
				intent.putExtra("setPage", page);
				intent.putExtra("setTitle", title);
				intent.putExtra("setURL", linkUrl);
				intent.putExtra("RedirectActivity", CNWebViewActivity.class.getName());
				
				startActivity(intent);
				finish();
			}
		}
		break;
		
		case 28:{
			if (nSelectBtnIndex == 0){
				if (pendingJsResult != null){
					pendingJsResult.confirm();
				}
			} else if (pendingJsResult != null){
				pendingJsResult.cancel();
			}
		}
		break;
		
		case 18: {
			// Success closes with RESULT_OK, except on the Wrapping page, which stays open and
			// reloads its link URL.
			if ("Wrapping".equals(page) == false){
				setResult(Activity.RESULT_OK);
				finish();
			} else {
				//finish 가 되면 안됨..
				webView.loadUrl(linkUrl);
			}
		}
		break;
		case 24: finish(); break;
		default: break;
		}
	}
	
	/**
	 * On back, a Wrapping page restarts the main activity and finishes, and a pending reload
	 * records RESULT_OK. The case falls through to default, which only breaks, and the key still
	 * goes to the base class, so the usual back handling follows.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.debug(">> CNMainActivity::onKeyDown()");

		switch (keyCode){
		case KeyEvent.KEYCODE_BACK:
		{
			if (page.contains("Wrapping")){
				Intent intent = new Intent(this, CNMainActivity.class);
				intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
			
			if (needResultReload == true){
				setResult(Activity.RESULT_OK, getIntent());
				needResultReload = false;
			}	
		}
		default: break;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Any result other than SUCCESS_INQUIRY_USER_INFO counts as failure. Both messages use box 18,
	 * so onMsgBoxResult closes the activity afterwards either way; the purchase page shows
	 * nothing, and a null result is ignored.
	 */
	@Override
	public void onUserInfoResult(String strResult) {
		if (strResult != null){
			if (strResult.equals("SUCCESS_INQUIRY_USER_INFO") == true ){
				if (("purchase".equals(page) == false)){
					showSuccessMsg(R.string.self_comfirm_success);
				}
			}  else {
				if (("purchase".equals(page) == false)){
					showSuccessMsg(R.string.self_comfirm_fail);
				}
			}

		}
	}
	
	/**
	 * Runs after readIntent, so page is already known: ttv hides the whole top bar and
	 * register_device hides all four navigation images. UrlBuilder.prepare runs here, before
	 * initWebView builds any URL from it.
	 */
	@Override
	protected void initViews() 
	{
		topMenuLayout = (RelativeLayout) findViewById(R.id.rl_main_menu_top);
		webView = (WebView) findViewById(R.id.wv_Webview);	    
		titleView = (TextView) findViewById(R.id.txWebview_title);
		
		prevButton = (ImageView) findViewById(R.id.iv_btnPrev);
		nextButton = (ImageView) findViewById(R.id.iv_btnNext);
		prevDimButton = (ImageView) findViewById(R.id.iv_btnPrev_dim);
		nextDimButton = (ImageView) findViewById(R.id.iv_btnNext_dim);
		progressLayout = (RelativeLayout) findViewById(R.id.ll_Progress);

		UrlBuilder.prepare();
		
		if ((TextUtils.isEmpty(page) == false) && (page.equals("ttv") == true)) {
			if (topMenuLayout != null){
				topMenuLayout.setVisibility(View.GONE);
			}
		}

		if ((page != null) && (page.equalsIgnoreCase("register_device") == true)) {
			prevButton.setVisibility(View.GONE);
			prevDimButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			nextDimButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Starts the launcher activity of the companion package through the package manager.
	 */
	private void launchHelloTvApp(){
		Logger.debug(">> back2HelloTvApp()");
		startActivity(getPackageManager().getLaunchIntentForPackage("com.example.companion"));
	}
	
	@Override
	protected int getLayoutResId(){
		return R.layout.layout_webview;
	}
 
	@Override
	protected void onStartSetup(){
		
	}
	
	@Override
	protected void onEndSetup(){
		
	}

	/**
	 * Default client for most pages; it intercepts each navigation and decides whether to load it,
	 * hand it to another app, or act natively.
	 */
	private class RedirectWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(final WebView mWebView, String url) 
		{
			Logger.debug(">> CNWebRedirectActionClient::shouldOverrideUrlLoading");
			Logger.debug("++ URL shouldOverrideUrlLoading() = " + url);

			// An empty URL is swallowed without loading anything.
			if (TextUtils.isEmpty(url) == true) {
				PlayerLog.debug("-- strURL is null");
				return true;
			}

			boolean isSynced = syncCookies(); 
			Logger.debug(">> All the cookies in a string:" + (TextUtils.isEmpty(CookieManager.getInstance().getCookie(url)) ? "" : "****"));
			
			// replace swaps every "intent" in the URL for the app scheme, not only the prefix; if
			// no app takes the link, startActivity throws and the store page of that app opens
			// instead.
			if (url.startsWith("kakaotalk://kakaopay") || url.startsWith("intent://kakaopay"))
			{
				try{
					if (url.startsWith("intent")){
						url = url.replace("intent", "kakaotalk");
					}
				
					openExternalUrl(url);
				} catch (Exception e){
					openExternalUrl("market://details?id=com.kakao.talk");
				} 
			} else if (url.startsWith("tel:") == true) {
				// Only phone types 1 and 2 get the dialer; other types swallow the link. The
				// number keeps only digits, '+' and '|', so tel:+82-10 becomes tel:+8210.
				int nPhoneType = CNUtilDevice.getPhoneType(CNWebViewActivity.this);
				Logger.debug("-- phone type : " + nPhoneType);
				if ((nPhoneType == 2) || (nPhoneType == 1))
				{
					Intent phoneIntent = new Intent("android.intent.action.DIAL");
					phoneIntent.setData(android.net.Uri.parse("tel:" + url.replaceAll("[^0-9|\\+]","")));
					startActivity(phoneIntent);
				}
			} else {
				// The reload URL or a Complete.tving URL sends the finish screen for the stored GA
				// type; any other URL may set a new GA type.
				if (url.equals(reloadUrl) == true || url.contains("Complete.tving") == true){
					setGaFinish();
				} else {
					setGaTypeFromUrl(url);
				}
				
				// An exact main URL opens the main activity and closes this one; about:blank is
				// left to the WebView to load on its own.
				if (url.equals(mainUrl) == true){
					Intent intent = new Intent(CNWebViewActivity.this, CNMainActivity.class);
					startActivity(intent);
					finish();

					return true;
				} else if (url.equals(blankUrl) == true){
					return false;
				}
				
				// outLink=Y anywhere in the URL sends the whole URL to an outside viewer.
				if ((url.indexOf("outLink=Y") != -1) || (url.contains("outLink=Y"))){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					return true;
				}

				// 외부 브라우저를 열어서 처리한다.
				else if(url.startsWith("tvingapp://web?type=out"))
				{
					try {
						int nHttpStart = url.indexOf("http://");
						if (nHttpStart < 0) nHttpStart = url.indexOf("https://");
						String strRealUrl = url.substring(nHttpStart, url.length());
						openExternalUrl(strRealUrl);
					} catch(Exception e) {
						Logger.warn(e.getMessage());
					}
					
					return true;
				} else if (url.startsWith("kakaolink:")){
					if (ViewUtil.isKakaoTalkInstalled(getApplicationContext())){
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					}
					return true;
				} else if (url.startsWith("https://m.facebook.com/dialog/feed")){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					return true;
				} else if (url.startsWith("https://twitter.com/intent/tweet")){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					return true;
				}

				// Posts param to linkUrl on this view and then carries on, so the checks below
				// still run for the same URL.
				if (url.contains("registCoupon?")){
	                	mWebView.postUrl(linkUrl, EncodingUtils.getBytes(param, "BASE64"));
	                }
				
				// 로그인 URL 비교 (결과는 사용하지 않음)
				url.equals(UrlBuilder.getLoginUrl());

				// On purchase-type pages a URL with auth=true records the real-name result and
				// refreshes the token; syncCookies always returns true, so isSynced never blocks
				// this. Such a URL that also holds closeUrl then closes the view.
				if ("buy_vodList".equals(page) || "buy_chList".equals(page) || "purchase".equals(page) || "recommend_ticket".equals(page) || "buy_movieList".equals(page)){
					if (isSynced && url.contains("auth=true")){
						parseRealNameConfirm(url);
						requestTvingToken();
						
						if (url.contains(closeUrl)){
							if (needResultReload == true){
								setResult(Activity.RESULT_OK, getIntent());
								needResultReload = false;
							}
			                	finish();
			                	return true;
			            }
					}
				} else if ("selfComfirm".equals(page)){
					if (url.indexOf("tvingapp://") == 0){
						String strValue = parseRealNameConfirm(url);
						
						if (url.contains(closeUrl)){
							if ("Y".equals(strValue) == true){
								requestTvingToken();
							} else {
								showFailMsg(R.string.self_comfirm_fail);
							}
			                
							return true;
			            	}
					}
				} else if ("adultComfirm".equals(page)){
					if (url.indexOf("tvingapp://") == 0){
						String strValue = parseAdultConfirm(url);
						
						if (url.contains(closeUrl)){
							if ("Y".equals(strValue) == true){
								requestTvingToken();
							} else {
								showFailMsg(R.string.adult_comfirm_fail);
							}
			                
							return true;
			            	}
					}					
				} else if ("Agreements".equals(page)){
					if ("tvingapp://".equals(url)){
						removeSessionCookies();
						
						if (agreementTerms){
							setResult(Activity.RESULT_OK);	
						}
						
						finish();
			                	return true;
					} else if (url.contains("MWJI061Q.do")){
							CNWebViewActivity.this.agreementTerms = true;
			                	mWebView.loadUrl(url);
			                return true;
					}
				} else if ("my_coupon_list".equals(page)){
					if ((url != null)) {
						if (url.startsWith("tvingapp://externalweb") == true){
							String strReal = extractParam(url, "externalurl=");
							Logger.debug("dev>> externalurl =" + strReal);
							if (TextUtils.isEmpty(strReal) == false){
								openExternalUrl(strReal);
							}
							
							return true;
						} else if (url.startsWith("tel:") == true) {
							return true;
						}
					}
				} else if ("myTown".equals(page)) {
					if (TextUtils.isEmpty(url) == false){
						if (url.startsWith("tvingapp://mylocation") == true){
							String strMySO = extractParam(url, "?so=");
							Logger.warn("---> strMySO : " + strMySO);
							
							if (TextUtils.isEmpty(strMySO) == false){
								PrefUtil.putString("MY_SO_LOCATION", strMySO);
								String strNewUrl = UrlBuilder.getMyTownUrl(strMySO);
								Logger.warn("---> strNewUrl : " + strNewUrl);
								
								linkUrl = strNewUrl;
								mWebView.loadUrl(linkUrl);
							}
							
							return true;
						}
					}
				} else if ("Wrapping".equals(page)){
					if ((url.indexOf("tvingapp://") == 0) && (url.indexOf("auth=") > 0)){
						String strValue = parseRealNameConfirm(url);
						
						if ((isSynced) && ("Y".equals(strValue) == true)){
							strValue = parseRealNameConfirm(url);
							requestTvingToken();
				                
							return true;
				            }
					}
				} else if ("register_device".equals(page)){
					if (url.startsWith("tvingapp") == true){
						handleRegisterResult(url);
						webView.loadUrl(linkUrl);
						return true;
					}
				}

				// Consumed in every case; only isReload=y arms needResultReload, so the result is
				// sent when the view later closes.
				if (url.contains("tvingapp://reload?isReload") == true) {
					final String strValue = extractParam(url, "isReload=");
					if ((TextUtils.isEmpty(strValue) == false) && (strValue.equals("y") == true)){
						needResultReload = true;
					}
					
					return true;
				} else {
					//URL 특정 값 추출
					int nIndex = url.lastIndexOf("=");
					// For ...?x=1&code=reload, codeInfo is "reload"; a URL with no '=' gives
					// lastIndexOf -1, so codeInfo is the whole URL.
					codeInfo = url.substring(nIndex + 1);

					Logger.debug("++ CodeInfo  = " + codeInfo);

					// A value of reload closes with RESULT_OK, though the checks below still run
					// for this call.
					if (codeInfo.equals("reload") == true) {
						Logger.debug("dev>>>> reload ");
						webView.setVisibility(View.INVISIBLE);
						setResult(Activity.RESULT_OK, getIntent());
						finish();
					}

			        	//url check for close popup
		            	if (url.contains(closeUrl) == true){
            				// A pending reload or page=reload sets RESULT_OK with the launching
            				// intent. On Agreements with terms=Y the flag is armed again right
            				// after clearing, so finish() returns that result too.
            				final String strReload = extractParam(url, "page=");
		            		if ((needResultReload == true) || ("reload".equals(strReload) == true)){
								setResult(Activity.RESULT_OK, getIntent());
								needResultReload = false;
			                	}
		            		
			            	if ("Agreements".equals(page) && (url.contains("terms=Y"))){
			            		needResultReload = true;
			            	}

						// The view is hidden and the activity finishes; returning false leaves the
						// URL to the WebView.
						webView.setVisibility(View.INVISIBLE);
						finish();
						return false;
					} else if (url.startsWith("tvingapp://externalweb") == true) {
						String strReal = extractParam(url, "externalurl=");
						Logger.debug("dev>> externalurl =" + strReal);
						if (TextUtils.isEmpty(strReal) == false){
							openExternalUrl(strReal);
						}
						
						return true;
					} else if (url.equals("tvingapp://registdevice") == true){
						final String strRegistDeviceUrl = UrlBuilder.getRegistDeviceUrl(false);
						Logger.debug("++ strRegistDeviceUrl : " + strRegistDeviceUrl);
						if (TextUtils.isEmpty(strRegistDeviceUrl) == false){
							webView.loadUrl(strRegistDeviceUrl);
						}
						return true;
					} else if (url.contains("tvingapp://login?ver=0") == true){
						Intent intent = new Intent(CNWebViewActivity.this, CNLoginActivity.class);
						intent.putExtra("strCode", code);
						intent.putExtra("setPage", page);
						intent.putExtra("setTitle", title);
						intent.putExtra("setURL", linkUrl);
						intent.putExtra("RedirectActivity", CNWebViewActivity.class.getName());
						startActivity(intent);
						finish();
						return true;
					}				
					// Fixed indexes are read, so a subscription URL must split on '&' into at
					// least eight parts and a cash URL into at least six; fewer throws
					// ArrayIndexOutOfBoundsException.
					if (url.contains("payment?") == true)
					{
						if (url.contains("subscription") == true)
						{
							final String[] strings = url.split("&");
							paramFirst = strings[2];        //appProductId
							paramSecond = strings[3];       //trId
							paramThird = strings[4];
							paramFourth = strings[5];
							paramFifth = strings[6];
							paramSixth = strings[7];        //strInAppId
							
							Logger.debug("dev>>>> request[0] = " + strings[0]);
							Logger.debug("dev>>>> request[1] = " + strings[1]);
							Logger.debug("dev>>>> request[2] = " + strings[2]);
							Logger.debug("dev>>>> request[3] = " + strings[3]);
							Logger.debug("dev>>>> request[4] = " + strings[4]);
							Logger.debug("dev>>>> request[5] = " + strings[5]);
							Logger.debug("dev>>>> request[6] = " + strings[6]);
							
							// Each value is what follows the last '=' of its piece, so "trId=T9"
							// gives "T9"; a piece without '=' is kept whole.
							nIndex = paramFirst.lastIndexOf("=");
							appProductId = paramFirst.substring(nIndex + 1);
							nIndex = paramSecond.lastIndexOf("=");
							trId = paramSecond.substring(nIndex + 1);
							nIndex = paramThird.lastIndexOf("=");
							productId = paramThird.substring(nIndex + 1);
							nIndex = paramFourth.lastIndexOf("=");
							productType = paramFourth.substring(nIndex + 1);
							nIndex = paramFifth.lastIndexOf("=");
							productPrice = paramFifth.substring(nIndex + 1);
							nIndex = paramSixth.lastIndexOf("=");
							inAppId = paramSixth.substring(nIndex + 1);
							
							Logger.debug("dev>>>> strAppProdId =" + appProductId);
							Logger.debug("dev>>>> strTrId =" + trId);
							Logger.debug("dev>>>> strProductId =" + productId);
							Logger.debug("dev>>>> strProductType =" + productType);
							Logger.debug("dev>>>> strProductPrice =" + productPrice);
							Logger.debug("dev>>>> strInAppId =" + inAppId);
							payType = "subscribe";
							webView.setVisibility(View.INVISIBLE);
							// startSubscribePayment closes the activity; returning false leaves
							// the URL to the WebView.
							startSubscribePayment();
							return false;
						}
						else if (url.contains("cash"))
						{
							// Cash URLs carry the amount at index 4 and the in-app id at index 5
							// instead of the product fields.
							String[] strings = url.split("&");
							Logger.debug("dev>>>> request[0] = " + strings[0]);
							Logger.debug("dev>>>> request[1] = " + strings[1]);
							Logger.debug("dev>>>> request[2] = " + strings[2]);
							Logger.debug("dev>>>> request[3] = " + strings[3]);
							Logger.debug("dev>>>> request[4] = " + strings[4]);
							Logger.debug("dev>>>> request[5] = " + strings[5]);
							paramFirst = strings[2];	//strAppProdId
							paramSecond = strings[3];	//strTrId
							cashParam = strings[4];
							paramSixth = strings[5];	//strInAppId
							
							nIndex = paramFirst.lastIndexOf("=");
							appProductId = paramFirst.substring(nIndex + 1);
							nIndex = paramSecond.lastIndexOf("=");
							trId = paramSecond.substring(nIndex + 1);
							nIndex = cashParam.lastIndexOf("=");
							cashAmount = cashParam.substring(nIndex + 1);
							nIndex = paramSixth.lastIndexOf("=");
							inAppId = paramSixth.substring(nIndex + 1);
							Logger.debug("dev>>>> strAppProId =" + appProductId);
							Logger.debug("dev>>>> strTrId =" + trId);
							Logger.debug("dev>>>> strCashAmt =" + cashAmount);
							Logger.debug("dev>>>> strInAppId =" + inAppId);
							payType = "cash";
							webView.setVisibility(View.INVISIBLE);
							startCashPayment();
							return false;
						}
					}

					// Scheme and authority decide the native action; a URL with any other scheme
					// that reaches here is loaded in this view.
					Uri uri = Uri.parse(url);
					String scheme = "";
					String host = "";

					if(uri != null)
					{
						scheme = uri.getScheme();
						host = uri.getAuthority();
					}
					
					if ("tvingapp".equals(scheme) == true){
						if ("play".equals(host) == true){
							nIndex = url.lastIndexOf("=");
							contentCode = url.substring(nIndex + 1);
							Logger.debug("dev>>>>   play???????????????");
							Intent intent = new Intent(CNWebViewActivity.this, CNPlayerActivity.class);
							
							final String strCodeType = contentCode.substring(0, 1);
		
							if ("E".equals(strCodeType)){
								Logger.debug("dev>>>>   contains E");
								intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 1);
							} else if ("C".equals(strCodeType)){
								Logger.debug("dev>>>>   contains C");
								intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 0);
								
								if (CNBaseContentInfo.isSpotChannel(contentCode) == true){
									intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 8);
								} else {
									if (CNApplication.isCjChannel(contentCode) == true){
										intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 7);
									}	
								}
							} else if ("M".equals(strCodeType)){
								Logger.debug("dev>>>>   contains M");
								
								// On theme_ pages a movie code opens the old movie detail screen
								// instead of the player; codeInfo holds the same text as
								// contentCode here, both cut after the last '='.
								if ((TextUtils.isEmpty(page) == false) && (page.startsWith("theme_") == true)){
									openOldMovieDetail();
									return true;
								}
								intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 2);
							} else if ("S".equals(strCodeType)){
								Logger.debug("dev>>>>   contains S");
								intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 3);
							}

							final String strType = uri.getQueryParameter("type");
							if ("shoppingvod".equals(strType) == true){
								intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 6);	
							}

							Logger.debug("dev>>>>   play!!!!!!!!!!!!");
							intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
							
							// Back To Hello TV
							if (findViewById(R.id.btn_back_to_hello_tv).isShown()){
								intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_HELLO_TV_APP", true);
							}

							// S codes start the spot player through ContentLauncher instead of the
							// prepared intent.
							if ("S".equals(strCodeType) == true){
								ContentLauncher.startSpotPlayer(CNWebViewActivity.this, contentCode, null);
							} else {
								startActivity(intent);
							}
		
							return true;
						} else if ("detailview".equals(host) == true) {
							String strVodType = extractParam(url, "type=");
							String strCode = extractParam(url, "cd=");
		
							Intent intent = null;
		
							if (TextUtils.isEmpty(strVodType) == false){
		
								final int nType = CNBaseContentInfo.getContentTypeByCode(strCode);
							
								if (nType == 5) {
									intent = new Intent(CNWebViewActivity.this, CNProgramDetailActivity.class);
								} else if (nType == 2) {
									intent = new Intent(CNWebViewActivity.this, CNOldMovieDetailActivity.class);
								}
		
								if (intent != null){				
									ContentLauncher.startDetail(CNWebViewActivity.this, strCode, nType);
								}							
							}
						} else if ("baseball".equalsIgnoreCase(host) == true){
							String strTeamCode = extractParam(url, "teamcode=");
							String strQuality = extractParam(url, "quality=");
		
							if ((strTeamCode != null) && (TextUtils.isEmpty(strTeamCode) == false)){
								ContentLauncher.startBaseball(CNWebViewActivity.this, strTeamCode, strQuality);
							}
						} else if ("pick".equalsIgnoreCase(host) == true){
							final String strProgramId = extractParam(url, "pickpgmid=");
							final String strClipId = extractParam(url, "pickclipid=");
							final String strPcuId = extractParam(url, "pickpcuid=");
							final String strPickBrandId = extractParam(url, "pickbrandid="); 
							final String strPickBrandTap = extractParam(url, "pickbrandtab=");
							Intent intent = null;
							
							if (TextUtils.isEmpty(strClipId) == false){
				                PickClipPlayList<Object> arrPlayList = new PickClipPlayList<Object>();
				                arrPlayList.setPlayType(1025);
				                intent = new Intent(CNWebViewActivity.this, CNPickClipPlayListActivity.class);
				                intent.putExtra("PLAY_ITEM_LIST", arrPlayList);
				                intent.putExtra("OUTSIDE_CLIP_ID", strClipId);
				                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				                startActivity(intent);
							} else if (TextUtils.isEmpty(strProgramId) == false) {
								CNPickProgramInfo programInfo = new CNPickProgramInfo();
								programInfo.setPick_pgm_id(strProgramId);
								intent = new Intent(CNWebViewActivity.this, CNPickClipProgramActivity.class);
				                intent.putExtra("PROGRAM_INFO", programInfo);
				                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				                startActivity(intent);
							} else if (TextUtils.isEmpty(strPcuId) == false) {
								PickClipPlayList<Object> arrPlayList = new PickClipPlayList<Object>();
				                arrPlayList.setPlayType(1000);
				                intent = new Intent(CNWebViewActivity.this, CNPickClipPlayListActivity.class);
				                intent.putExtra("PLAY_ITEM_LIST", arrPlayList);
				                intent.putExtra("CURATING_PCU_ID", strPcuId);
				                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				                intent.putExtra("RedirectActivity","CNOldMainActivity");
				                startActivity(intent);
							} else if (TextUtils.isEmpty(strPickBrandId) == false) {
								intent = new Intent(CNWebViewActivity.this, CNPickClipStationActivity.class);
								intent.putExtra("EXTRA_PICK_BRAND_ID", strPickBrandId);
								intent.putExtra("EXTRA_PICK_BRAND_TAB", strPickBrandTap);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("RedirectActivity","CNOldMainActivity");
								startActivity(intent);
							} else {
								ContentLauncher.startPickClip(CNWebViewActivity.this, (PickClipCallback)null);
							}							
						} else if ("chat".equals(host) == true){
							ContentLauncher.startChat(CNWebViewActivity.this);
						} else if ("kids".equals(host) == true){
							final String strCode = extractParam(url, "contentCode=");
							final String strGridType = extractParam(url, "full=");
							final String strTabType = extractParam(url, "tab=");
		
							if ((strGridType != null) && (strGridType.equalsIgnoreCase("Y") == true)){
								ContentLauncher.startKidsFull(CNWebViewActivity.this, strCode);
							} else if ((strTabType != null) && (TextUtils.isEmpty(strTabType) == false)) {
								if (strTabType.equalsIgnoreCase("tv") == true){
									ContentLauncher.startKidsTab(CNWebViewActivity.this, 0);
								} else if (strTabType.equalsIgnoreCase("vod") == true){
									ContentLauncher.startKidsTab(CNWebViewActivity.this, 1);
								} else if (strTabType.equalsIgnoreCase("mama") == true){
									ContentLauncher.startKidsTab(CNWebViewActivity.this, 2);
								} else {
									ContentLauncher.startKidsTab(CNWebViewActivity.this, 3);
								}
							} else  if ((strCode != null) && (TextUtils.isEmpty(strCode) == false)){
								ContentLauncher.startKidsContent(CNWebViewActivity.this, strCode);
							} else {
								ContentLauncher.startKids(CNWebViewActivity.this);
							}
						}
						else if ("productticket".equals(host) == true)
						{
							// Closes with RESULT_OK and the launching intent.
							Logger.debug("ops >>>>  이용권 해지 완료");
							webView.setVisibility(View.INVISIBLE);
							setResult(Activity.RESULT_OK, getIntent());
							finish();
						}
						else if ("share".equals(host)){
							try {
								String strShareUrl = extractParam(url, "url=");
								String strRealUrl = URLDecoder.decode(strShareUrl, "UTF-8");
								shareText(strRealUrl);	
							} catch (UnsupportedEncodingException e){
								e.printStackTrace();
							} catch (Exception e){
								Logger.warn(e.getMessage());
							}
						}
					}  else {
						Logger.debug("there is no pageType!! : " + url);
						mWebView.loadUrl(url);
					}
				}
			}
			
			// Every other path ends here with the URL consumed.
			return true;
		}

		/**
		 * The progress overlay shown here is hidden again in onPageFinished.
		 */
		@Override
		public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon)
		{
			Logger.debug("--> onPageStarted url : " + url);
			ViewUtil.showProgress(progressLayout);
			
			Logger.debug(">> start All the cookies in a string:" + (TextUtils.isEmpty(CookieManager.getInstance().getCookie(url)) ? "" : "****"));
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * The exact order-complete URL sets RESULT_OK for the caller. On purchase-type pages the
		 * title switches to the self_comfirm text while one of two check hosts is shown and back
		 * to the given title otherwise. The navigation images are refreshed from the history after
		 * each load.
		 */
		@Override
		public void onPageFinished(WebView view, String url)
		{
			Logger.debug(">> ::onPageFinished()");
			Logger.debug("++ url onPageFinished() = " + url);
			
			ViewUtil.hideProgress(progressLayout);
			
			if (TextUtils.isEmpty(url) == false) {
				if ("https://pay.service.example/order/complete".equals(url)){
					setResult(Activity.RESULT_OK);
				}
				
				if ("buy_vodList".equals(page) || "buy_chList".equals(page) || "purchase".equals(page) || "recommend_ticket".equals(page) || "buy_movieList".equals(page) || "wrapping".equals(page)){
					if (url.contains("https://nice.checkplus.co.kr/") || url.contains("https://auth.mobilians.co.kr/")){
						titleView.setText(getResources().getString(R.string.self_comfirm));
					} else {
						titleView.setText(title);
					}
				}
			}
			
			super.onPageFinished(view, url);
			updateNavButtons(true, view.canGoBack());
			updateNavButtons(false, view.canGoForward());
		}

		/**
		 * SSL errors are passed to SslUtil, which decides whether the handler proceeds or cancels.
		 */
		@Override
		public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) 
		{			
			SslUtil.handleSslError(CNWebViewActivity.this, handler, error);
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
		}
	}
	
	/**
	 * Exposed to page script as AndroidInterface; onMobileWebToAndroid(url) lets the page ask this
	 * view to load a URL.
	 */
	private class MobileWebJsInterface
	{
		@JavascriptInterface
		public void onMobileWebToAndroid(final String strUrl)
		{
			// WebView는 메인 스레드에서만 다룰 수 있다.
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new Runnable() 
			{
				@Override
				public void run() {
					if (webView != null){
						webView.loadUrl(strUrl);
					}
				}
			});
		}
	}
	
	/**
	 * 웹 페이지에서 전달한 GA 데이터를 전송한다.
	 */
	private class GaJsInterface 
	{
		/**
		 * Exposed as Android.GA_DATA; takes a JSON string and sends one hit, a screen view when
		 * type is "P" and an event otherwise, including when type is missing. Each dmNNN key
		 * present is copied to custom dimension NNN, while dimension 15 is always taken from the
		 * tracker's "&cid" value. A JSON error is caught and logged, and no hit is sent.
		 */
		@JavascriptInterface
		public void GA_DATA(final String gaData) 
		{
		
			try {
				JSONObject jObj = new JSONObject(gaData);
				
				// A title, when present, is handed to the tracker before the hit is built.
				if (jObj.has("title") == true) {
					EventTracker.getTracker().b(jObj.getString("title"));
				}

				String strType = "";
				if (jObj.has("type") == true) 
				{
					strType = jObj.getString("type");
				}
				 
				if (strType.equals("P") == true) 
				{
					HitBuilders.ScreenViewBuilder hit =  new HitBuilders.ScreenViewBuilder();
					if (jObj.has("dm001") == true) {
						hit.setCustomDimension(1, jObj.getString("dm001"));
					}
					if (jObj.has("dm002") == true) {
						hit.setCustomDimension(2, jObj.getString("dm002"));
					}
					if (jObj.has("dm003") == true) {
						hit.setCustomDimension(3, jObj.getString("dm003"));
					}
					if (jObj.has("dm004") == true) {
						hit.setCustomDimension(4, jObj.getString("dm004"));
					}if (jObj.has("dm009") == true) {
						hit.setCustomDimension(9, jObj.getString("dm009"));
					}if (jObj.has("dm011") == true) {
						hit.setCustomDimension(11, jObj.getString("dm011"));
					}if (jObj.has("dm012") == true) {
						hit.setCustomDimension(12, jObj.getString("dm012"));
					}if (jObj.has("dm013") == true) {
						hit.setCustomDimension(13, jObj.getString("dm013"));
					}if (jObj.has("dm014") == true) {
						hit.setCustomDimension(14, jObj.getString("dm014"));
					}
					hit.setCustomDimension(15, EventTracker.getTracker().a("&cid"));
					if (jObj.has("dm016") == true) {
						hit.setCustomDimension(16, jObj.getString("dm016"));
					}if (jObj.has("dm017") == true) {
						hit.setCustomDimension(17, jObj.getString("dm017"));
					}if (jObj.has("dm018") == true) {
						hit.setCustomDimension(18, jObj.getString("dm018"));
					}if (jObj.has("dm019") == true) {
						hit.setCustomDimension(19, jObj.getString("dm019"));
					}if (jObj.has("dm020") == true) {
						hit.setCustomDimension(20, jObj.getString("dm020"));
					}if (jObj.has("dm021") == true) {
						hit.setCustomDimension(21, jObj.getString("dm021"));
					}if (jObj.has("dm022") == true) {
						hit.setCustomDimension(22, jObj.getString("dm022"));
					}
					// Action keys are tested in a fixed order and each key found replaces the one
					// before, so with several present the last wins: refund, then purchase,
					// checkout, remove, add, detail and click. Products are added and the action
					// attached only when the chosen action holds a products array.
					if (jObj.has("ecommerce") == true) 
					{
						JSONObject ecommerceObj = jObj.getJSONObject("ecommerce");
						if (ecommerceObj.has("currencyCode") == true) {
							EventTracker.getTracker().a("&cu", ecommerceObj.getString("currencyCode"));
						}
						ProductAction Prdaction = null;
						JSONObject ecommerceAction = null;
	
						if (ecommerceObj.has("click") == true) 
						{
							Prdaction = new ProductAction("click");
							ecommerceAction = ecommerceObj.getJSONObject("click");
							if (ecommerceAction.has("actionField") == true) 
							{
								JSONObject site = ecommerceAction.getJSONObject("actionField");
								if (site.has("list")) {
									Prdaction.f(site.getString("list"));
								}
							}
						}
						if (ecommerceObj.has("detail") == true) 
						{
							Prdaction = new ProductAction("detail");
							ecommerceAction = ecommerceObj.getJSONObject("detail");
						}
						if (ecommerceObj.has("add") == true) 
						{
							Prdaction = new ProductAction("add");
							ecommerceAction = ecommerceObj.getJSONObject("add");
						}
						if (ecommerceObj.has("remove") == true) 
						{
							Prdaction = new ProductAction("remove");
							ecommerceAction = ecommerceObj.getJSONObject("remove");
						}
						if (ecommerceObj.has("checkout") == true) 
						{
							Prdaction = new ProductAction("checkout");
							ecommerceAction = ecommerceObj.getJSONObject("checkout");
							if (ecommerceAction.has("actionField") == true) 
							{
								JSONObject site = ecommerceAction.getJSONObject("actionField");
								if (site.has("step")) {
									Prdaction.setCheckoutStep(site.getInt("step"));
								}
								if (site.has("option")) {
									Prdaction.d(site.getString("option"));
								}
							}
						}
	
						if (ecommerceObj.has("purchase") == true) 
						{
							Prdaction = new ProductAction("purchase");
							ecommerceAction = ecommerceObj.getJSONObject("purchase");
							if (ecommerceAction.has("actionField") == true) 
							{
								JSONObject site = ecommerceAction.getJSONObject("actionField");
								if (site.has("id")) {
									Prdaction.a(site.getString("id"));
								}
								if (site.has("revenue")) {
									Prdaction.a(site.getDouble("revenue"));
								}
								if (site.has("tax")) {
									Prdaction.b(site.getDouble("tax"));
								}
								if (site.has("shipping")) {
									Prdaction.c(site.getDouble("shipping"));
								}
								if (site.has("coupon")) {
									Prdaction.c(site.getString("coupon"));
								}
								if (site.has("affiliation")) {
									Prdaction.b(site.getString("affiliation"));
								}
							}
						}
	
						if (ecommerceObj.has("refund") == true) 
						{
							Prdaction = new ProductAction("refund");
							ecommerceAction = ecommerceObj.getJSONObject("refund");
							if (ecommerceAction.has("actionField") == true) 
							{
								JSONObject site = ecommerceAction.getJSONObject("actionField");
								if (site.has("id")) {
									Prdaction.a(site.getString("id"));
								}
							}
						}
	
						if (ecommerceAction.has("products") == true) 
						{
							JSONArray products = ecommerceAction.getJSONArray("products");
							// Each product object gets only the fields it carries; missing fields
							// are left unset.
							for (int i = 0; i < products.length(); i++) 
							{
								Product ecproduct = new Product();
								JSONObject obj = products.getJSONObject(i);
	
								if (obj.has("id")) {
									ecproduct.a(obj.getString("id"));
								}
								if (obj.has("name")) {
									ecproduct.b(obj.getString("name"));
								}
								if (obj.has("brand")) {
									ecproduct.c(obj.getString("brand"));
								}
								if (obj.has("category")) {
									ecproduct.d(obj.getString("category"));
								}
								if (obj.has("price")) {
									ecproduct.setPrice(obj.getDouble("price"));
								}
								if (obj.has("quantity")) {
									ecproduct.b(obj.getInt("quantity"));
								}
								if (obj.has("variant")) {
									ecproduct.e(obj.getString("variant"));
								}
								if (obj.has("coupon")) {
									ecproduct.f(obj.getString("coupon"));
								}
								hit.addProduct(ecproduct);
							}
							hit.setProductAction(Prdaction);
						}
					}
					// The hit is sent once, after all dimensions and products are on it.
					EventTracker.getTracker().a(hit.a());
				} 
				else 
				{
					// Same dimension and ecommerce handling as the screen-view branch, plus
					// category, action and label for the event.
					HitBuilders.EventBuilder eventTracker = new HitBuilders.EventBuilder();
					if (jObj.has("category") == true) {
						eventTracker.a(jObj.getString("category"));
					}
					if (jObj.has("action") == true) {
						eventTracker.b(jObj.getString("action"));
					}
					if (jObj.has("label") == true) {
						eventTracker.c(jObj.getString("label"));
					}
					
					if (jObj.has("dm001") == true) {
						eventTracker.setCustomDimension(1, jObj.getString("dm001"));
					}
					if (jObj.has("dm002") == true) {
						eventTracker.setCustomDimension(2, jObj.getString("dm002"));
					}
					if (jObj.has("dm003") == true) {
						eventTracker.setCustomDimension(3, jObj.getString("dm003"));
					}
					if (jObj.has("dm004") == true) {
						eventTracker.setCustomDimension(4, jObj.getString("dm004"));
					}if (jObj.has("dm009") == true) {
						eventTracker.setCustomDimension(9, jObj.getString("dm009"));
					}if (jObj.has("dm011") == true) {
						eventTracker.setCustomDimension(11, jObj.getString("dm011"));
					}if (jObj.has("dm012") == true) {
						eventTracker.setCustomDimension(12, jObj.getString("dm012"));
					}if (jObj.has("dm013") == true) {
						eventTracker.setCustomDimension(13, jObj.getString("dm013"));
					}if (jObj.has("dm014") == true) {
						eventTracker.setCustomDimension(14, jObj.getString("dm014"));
					}
					eventTracker.setCustomDimension(15, EventTracker.getTracker().a("&cid"));
					
					if (jObj.has("dm016") == true) {
						eventTracker.setCustomDimension(16, jObj.getString("dm016"));
					}if (jObj.has("dm017") == true) {
						eventTracker.setCustomDimension(17, jObj.getString("dm017"));
					}if (jObj.has("dm018") == true) {
						eventTracker.setCustomDimension(18, jObj.getString("dm018"));
					}if (jObj.has("dm019") == true) {
						eventTracker.setCustomDimension(19, jObj.getString("dm019"));
					}if (jObj.has("dm020") == true) {
						eventTracker.setCustomDimension(20, jObj.getString("dm020"));
					}if (jObj.has("dm021") == true) {
						eventTracker.setCustomDimension(21, jObj.getString("dm021"));
					}if (jObj.has("dm022") == true) {
						eventTracker.setCustomDimension(22, jObj.getString("dm022"));
					}
					
					if (jObj.has("ecommerce") == true) 
					{
						JSONObject ecommerceObj = jObj.getJSONObject("ecommerce");
						if (ecommerceObj.has("currencyCode") == true) {
							EventTracker.getTracker().a("&cu", ecommerceObj.getString("currencyCode"));
						}
						ProductAction Prdaction = null;
						JSONObject ecommerceAction = null;
	
						if (ecommerceObj.has("click") == true) 
						{
							Prdaction = new ProductAction("click");
							ecommerceAction = ecommerceObj.getJSONObject("click");
							if (ecommerceAction.has("actionField") == true) 
							{
								JSONObject site = ecommerceAction.getJSONObject("actionField");
								if (site.has("list")) {
									Prdaction.f(site.getString("list"));
								}
							}
						}
						if (ecommerceObj.has("detail") == true) 
						{
							Prdaction = new ProductAction("detail");
							ecommerceAction = ecommerceObj.getJSONObject("detail");
						}
						if (ecommerceObj.has("add") == true) 
						{
							Prdaction = new ProductAction("add");
							ecommerceAction = ecommerceObj.getJSONObject("add");
						}
						if (ecommerceObj.has("remove") == true) 
						{
							Prdaction = new ProductAction("remove");
							ecommerceAction = ecommerceObj.getJSONObject("remove");
						}
						if (ecommerceObj.has("checkout") == true) 
						{
							Prdaction = new ProductAction("checkout");
							ecommerceAction = ecommerceObj.getJSONObject("checkout");
							if (ecommerceAction.has("actionField") == true) 
							{
								JSONObject site = ecommerceAction.getJSONObject("actionField");
								if (site.has("step")) {
									Prdaction.setCheckoutStep(site.getInt("step"));
								}
								if (site.has("option")) {
									Prdaction.d(site.getString("option"));
								}
							}
						}
	
						if (ecommerceObj.has("purchase") == true) 
						{
							Prdaction = new ProductAction("purchase");
							ecommerceAction = ecommerceObj.getJSONObject("purchase");
							if (ecommerceAction.has("actionField") == true) 
							{
								JSONObject site = ecommerceAction.getJSONObject("actionField");
								if (site.has("id")) {
									Prdaction.a(site.getString("id"));
								}
								if (site.has("revenue")) {
									Prdaction.a(site.getDouble("revenue"));
								}
								if (site.has("tax")) {
									Prdaction.b(site.getDouble("tax"));
								}
								if (site.has("shipping")) {
									Prdaction.c(site.getDouble("shipping"));
								}
								if (site.has("coupon")) {
									Prdaction.c(site.getString("coupon"));
								}
								if (site.has("affiliation")) {
									Prdaction.b(site.getString("affiliation"));
								}
							}
						}
	
						if (ecommerceObj.has("refund") == true) 
						{
							Prdaction = new ProductAction("refund");
							ecommerceAction = ecommerceObj.getJSONObject("refund");
							if (ecommerceAction.has("actionField") == true) 
							{
								JSONObject site = ecommerceAction.getJSONObject("actionField");
								if (site.has("id")) {
									Prdaction.a(site.getString("id"));
								}
							}
						}
	
						if (ecommerceAction.has("products") == true) 
						{
							JSONArray products = ecommerceAction.getJSONArray("products");
							for (int i = 0; i < products.length(); i++) 
							{
								Product ecproduct = new Product();
								JSONObject obj = products.getJSONObject(i);
	
								if (obj.has("id")) {
									ecproduct.a(obj.getString("id"));
								}
								if (obj.has("name")) {
									ecproduct.b(obj.getString("name"));
								}
								if (obj.has("brand")) {
									ecproduct.c(obj.getString("brand"));
								}
								if (obj.has("category")) {
									ecproduct.d(obj.getString("category"));
								}
								if (obj.has("price")) {
									ecproduct.setPrice(obj.getDouble("price"));
								}
								if (obj.has("quantity")) {
									ecproduct.b(obj.getInt("quantity"));
								}
								if (obj.has("variant")) {
									ecproduct.e(obj.getString("variant"));
								}
								if (obj.has("coupon")) {
									ecproduct.f(obj.getString("coupon"));
								}
								eventTracker.addProduct(ecproduct);
							}
							eventTracker.setProductAction(Prdaction);
						}
					}
					// Build and send an Event.
					EventTracker.getTracker().a(eventTracker.a());
				}
			} catch (Exception ex) {
				Logger.warn("GA_Exception", ex.getMessage());
			}
		}
	}

	/**
	 * Matches URL substrings in order and, on the first match, stores the GA type in gaType and in
	 * the PREF_GATYPE preference, where setGaFinish reads it later, also in another instance. A
	 * recurring-product URL also sends one of four labelled events chosen by numeric substrings.
	 * Returns false and changes nothing when no substring matches; otherwise sends the screen for
	 * the type.
	 */
	private boolean setGaTypeFromUrl(String url)
	{
		if (url == null) return false;
		
		if (url.contains("chargeRecurProduct") == true)
		{
			Logger.debug("++ setGAType()::GATYPE_BUY_PRODUCT_LIST");

			gaType = GATYPE_BUY_PRODUCT_LIST;
			PrefUtil.putInt("PREF_GATYPE", gaType);
			
			if (url.contains("1204827") == true) {
				EventTracker.sendEvent("이용권 > 이용권 > 이용권 선택 > 티빙무제한(CJ ONE회원)");
				getClickLogger();
				CNApplication.getScreenHistory().add("이용권 > 이용권 > 이용권 선택 > 티빙무제한(CJ ONE회원)");
				Logger.debug("ga log : " + "이용권 > 이용권 > 이용권 선택 > 티빙무제한(CJ ONE회원)");
			} else if (url.contains("1204893") == true) {
				EventTracker.sendEvent("이용권 > 이용권 > 이용권 선택 > 무제한플러스(CJ ONE회원)");
				getClickLogger();
				CNApplication.getScreenHistory().add("이용권 > 이용권 > 이용권 선택 > 무제한플러스(CJ ONE회원)");
				Logger.debug("ga log : " + "이용권 > 이용권 > 이용권 선택 > 무제한플러스(CJ ONE회원)");
			} else if (url.contains("1204828") == true) {
				EventTracker.sendEvent("이용권 > 이용권 > 이용권 선택 > 티빙무제한(일반회원)");
				getClickLogger();
				CNApplication.getScreenHistory().add("이용권 > 이용권 > 이용권 선택 > 티빙무제한(일반회원)");
				Logger.debug("ga log : " + "이용권 > 이용권 > 이용권 선택 > 티빙무제한(일반회원)");
			} else if (url.contains("1204830") == true) {
				EventTracker.sendEvent("이용권 > 이용권 > 이용권 선택 > 무제한플러스(일반회원)");
				getClickLogger();
				CNApplication.getScreenHistory().add("이용권 > 이용권 > 이용권 선택 > 무제한플러스(일반회원)");
				Logger.debug("ga log : " + "이용권 > 이용권 > 이용권 선택 > 무제한플러스(일반회원)");
			}
		} else if (url.contains("productListIncludeVod") == true) {
			Logger.debug("++ setGAType()::GATYPE_BUY_VOD_LIST");

			gaType = GATYPE_BUY_VOD_LIST;
			PrefUtil.putInt("PREF_GATYPE", gaType);
		} else if (url.contains("productListIncludeChannel") == true) {
			Logger.debug("++ setGAType()::GATYPE_BUY_CHANNEL_LIST");

			gaType = GATYPE_BUY_CHANNEL_LIST;
			PrefUtil.putInt("PREF_GATYPE", gaType);
		} else if ((url.contains("chargeProduct") == true) && (url.contains("cmsItemId=E") == true)) {
			Logger.debug("++ setGAType()::GATYPE_BUY_VOD");

			gaType = GATYPE_BUY_VOD;
			PrefUtil.putInt("PREF_GATYPE", gaType);
		} else if ((url.contains("chargeProduct") == true) && (url.contains("cmsItemId=M") == true)) {
			Logger.debug("++ setGAType()::GATYPE_BUY_MOVIE");

			gaType = GATYPE_BUY_MOVIE;
			PrefUtil.putInt("PREF_GATYPE", gaType);
		} else if (url.contains("registCoupon") == true) {
			Logger.debug("++ setGAType()::GATYPE_BUY_Coupon");

			gaType = GATYPE_BUY_Coupon;
			PrefUtil.putInt("PREF_GATYPE", gaType);
		} else if (url.contains("chargeCash") == true) {
			Logger.debug("++ setGAType()::GATYPE_BUY_Coupon");

			gaType = GATYPE_BUY_CASH;
			PrefUtil.putInt("PREF_GATYPE", gaType);
		} else if (url.contains("productList.tving") == true) {
			Logger.debug("++ setGAType()::GATYPE_BUY_Use");

			gaType = GATYPE_BUY_USE;
			PrefUtil.putInt("PREF_GATYPE", gaType);
		} else {
			return false;
		}
		
		setGaScreen(gaType);

		return true;
	}
	
	/**
	 * Chooses the screen path and, for coupon, cash and use, an event label. The two list types
	 * send an empty path, and the use type assigns no path, so the one left from an earlier call
	 * is sent again.
	 */
	private void setGaScreen(int nGAType) 
	{
		String strEventName = "";
		
		switch(nGAType)
		{
		case GATYPE_BUY_PRODUCT_LIST:{
			screenName = "/payment/item/package";
			Logger.debug("++ setGA()::GATYPE_BUY_PRODUCT_LIST >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_VOD_LIST: {
			screenName = "";
			Logger.debug("++ setGA()::GATYPE_BUY_VOD_LIST >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_CHANNEL_LIST: {
			screenName = "";
			Logger.debug("++ setGA()::GATYPE_BUY_CHANNEL_LIST >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_VOD: {
			screenName = "/payment/item/broad";
			Logger.debug("++ setGA()::GATYPE_BUY_VOD >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_MOVIE: {
			screenName = "/payment/item/movie";
			Logger.debug("++ setGA()::GATYPE_BUY_MOVIE >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_Coupon: {
			screenName = "/payment/coupon";
			strEventName = "이용권 > 쿠폰등록";
			Logger.debug("++ setGA()::GATYPE_BUY_COUPON >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_CASH: {
			screenName = "/payment/cash";
			strEventName = "이용권 > 캐쉬 충전";
			Logger.debug("++ setGA()::GATYPE_BUY_CASH >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_USE: {
			strEventName = "이용권 > 이용권";
			Logger.debug("++ setGA()::GATYPE_BUY_USE >> m_strScreenName =" + screenName);
		}
		break;

		default: {}
		}
		
		AnalyticsTracker.sendScreen(screenName);
		
		// An event label also goes to the event tracker and the in-app screen history.
		if (strEventName.isEmpty() == false){
			EventTracker.sendEvent(strEventName);
			getClickLogger();
			CNApplication.getScreenHistory().add(strEventName);
			Logger.debug("ga log : " + strEventName);
		}
		
	}
	
	/**
	 * Reads the type from preferences with default 0, which matches no case; types with no finish
	 * path, such as 0 and the use type, send whatever screenName already holds.
	 */
	private void setGaFinish() 
	{
		int nGAType = PrefUtil.getInt("PREF_GATYPE", 0);
		
		switch(nGAType)
		{
		case GATYPE_BUY_PRODUCT_LIST:{
			screenName = "/payment/item/package/finish";
			Logger.debug("++ setGAFinish()::GATYPE_BUY_PRODUCT_LIST >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_VOD_LIST: {
			screenName = "";
			Logger.debug("++ setGAFinish()::GATYPE_BUY_VOD_LIST >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_CHANNEL_LIST: {
			screenName = "";
			Logger.debug("++ setGAFinish()::GATYPE_BUY_CHANNEL_LIST >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_VOD: {
			screenName = "/payment/item/broad/finish";
			Logger.debug("++ setGAFinish()::GATYPE_BUY_VOD >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_MOVIE: {
			screenName = "/payment/item/movie/finish";
			Logger.debug("++ setGAFinish()::GATYPE_BUY_MOVIE >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_Coupon: {
			screenName = "/payment/coupon/finish";
			Logger.debug("++ setGAFinish()::GATYPE_BUY_COUPON >> m_strScreenName =" + screenName);
		}
		break;
		case GATYPE_BUY_CASH: {
			screenName = "/payment/cash/finish";
			Logger.debug("++ setGAFinish()::GATYPE_BUY_COUPON >> m_strScreenName =" + screenName);
		}
		break;

		default: {}
		}
		AnalyticsTracker.sendScreen(screenName);
	}

	/**
	 * Black container for page-supplied full-screen video; onTouchEvent returns true so touches
	 * the video leaves unhandled stop here instead of reaching the views beneath.
	 */
	private static class FullscreenHolder extends FrameLayout
	{
		public FullscreenHolder(final Context ctx) 
		{
			super(ctx);

			this.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(final MotionEvent evt) {
			return true;
		}
	}
	
	/**
	 * linkUrl and param come straight from the intent; the other fields are read only when extras
	 * exist, each defaulting to an empty string, 0 or false. RedirectActivity is copied only when
	 * present, so redirectTarget otherwise stays empty.
	 */
	protected void readIntent()
	{
		Logger.debug(">> CNWebViewActivity::setIntent()");
		
		Intent intent = getIntent();
		
		linkUrl = intent.getStringExtra("setURL");
		param = intent.getStringExtra("setParam");
		
		Bundle bundle = intent.getExtras();
	    
		if (bundle != null){
			title = bundle.getString("setTitle", "");
			page = bundle.getString("setPage", "");		
			
			bodyType	= bundle.getString("strEventType", "");
			eventName	= bundle.getString("strEvent", "");
			code		= bundle.getString("strCode", "");
			eventContent= bundle.getString("strEventContent", "");
			tstoreResult		= bundle.getString("strTstoreResult", "");
			tstoreResultType	= bundle.getString("strTstoreResult_Type", "");	
			// The key is spelled "loingtype"; callers must use that spelling, and a missing key
			// yields 0.
			loginType 	= bundle.getInt("loingtype");
			fromUrlScheme = bundle.getBoolean("fromurlscheme");
		}
		String strRedirectActivity = intent.getStringExtra("RedirectActivity");
		if (strRedirectActivity != null){
			redirectTarget = strRedirectActivity;
		}
		
		Logger.debug("++ LinkURL = " + linkUrl);
		Logger.debug("++ Param = " + param);
		Logger.debug("++ Title = " + title);
		Logger.debug("++ page = " + page);
		Logger.debug("++ content = " + eventContent);
		Logger.debug("++ code = " + code);
		Logger.debug("++ m_strBodyImgUrl = " + eventName);
		Logger.debug("++ m_strBodyType = " + bodyType);
		Logger.debug("++ m_strTstoreParam = " + tstoreResult);
		Logger.debug("++ m_strTstoreType2 = " + tstoreResultType);
		Logger.debug("++ m_isStartFromUrlScheme = " + fromUrlScheme);
		
		checkSnsType();
	}
	
	/**
	 * A title containing facebook wins over one containing twitter, so at most one flag is set.
	 */
	private void checkSnsType(){
		if (title != null){
			if (title.contains("facebook")){
				isFacebook = true;
			} else if (title.contains("twitter")){
				isTwitter = true;
			}
		}
	}
	
	/**
	 * Swaps in loadClient and the plain chrome client, then POSTs param as the body to linkUrl
	 * instead of loading it with a GET.
	 */
	private void loadSnsParam() {
		Logger.debug("dev>>>>>>>>>SNS_Link_Param = " + linkUrl);
		Logger.debug("dev>>>>>>>>>SNS_Link_Param = " + param);

		webView.setWebViewClient(loadClient);
		webView.setWebChromeClient(chromeClient);

		webView.postUrl(linkUrl, EncodingUtils.getBytes(param, "BASE64"));
		ViewUtil.hideProgress(progressLayout);
	}
	
	/**
	 * Writes ch, cs and _tving_token from UrlBuilder's cookie map under the service domain, with a
	 * leading dot from Honeycomb on and without it before, plus adid on smr pages when an
	 * advertising id is stored. Runs before the first load and again on each intercepted
	 * navigation, so the view carries the current token. It always returns true.
	 */
	public boolean syncCookies() 
	{
		boolean bReturn = false;

		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
		CookieManager cookieManager = CookieManager.getInstance();
		
		cookieManager.setAcceptCookie(true);
		
		String strDomain = ".service.example";
		final int nApi = Build.VERSION.SDK_INT;
		if (nApi < Build.VERSION_CODES.HONEYCOMB) {
			strDomain = "service.example";
		}
		
		HashMap<String, String> mapCookies = UrlBuilder.getCookieMap(CNWebViewActivity.this);		
		String strCH = mapCookies.get("ch");
		String strcs = mapCookies.get("cs");
		String strTvingToken = mapCookies.get("_tving_token");
		
		String strAdID = PrefUtil.getString("PREF_ADVERTISING_ID");
		
		// The adid cookie is added only for smr pages and only when an advertising id has been
		// saved.
		if (((TextUtils.isEmpty(page) == false) && (page.contains("smr") == true)) && (TextUtils.isEmpty(strAdID) == false)){
			mapCookies.put("adid", strAdID);
			cookieManager.setCookie(strDomain, "adid=" + strAdID);
		}
		
		Logger.warn(">> cookie strCH : " + strCH);
		Logger.warn(">> cookie strcs : " + strcs);
		Logger.warn(">> cookie strTvingToken : " + (TextUtils.isEmpty(strTvingToken) ? "" : "****"));
		
		cookieManager.setCookie(strDomain, "ch=" + strCH);
		cookieManager.setCookie(strDomain, "cs=" + strcs);
		cookieManager.setCookie(strDomain, "_tving_token=" + strTvingToken);
		CookieSyncManager.getInstance().sync();
		
		bReturn = true;
		
		return bReturn;
	}
	
	/**
	 * Drops cookies without an expiry, leaving persistent ones such as PCID in place.
	 */
	private void removeSessionCookies(){
		CookieSyncManager.createInstance(this);
	    CookieManager cookieManager = CookieManager.getInstance();
	    cookieManager.setAcceptCookie(true);
	    cookieManager.removeSessionCookie();
	    CookieSyncManager.getInstance().sync();
	}
	
	/**
	 * Opens the old movie detail screen with codeInfo as the content info.
	 */
	private void openOldMovieDetail() {
		Intent intent = new Intent(this, CNOldMovieDetailActivity.class);
		intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", codeInfo);
		Logger.debug("dev>>>> theme_Movie :: INTENT_PARAM_CONTENT_INFO = " + codeInfo);
		startActivity(intent);
	}
	
	/**
	 * Builds the product parameters into postParams, logs them and closes the activity.
	 */
	public void startCashPayment()
	{
		postParams = appendProductParams();
		
		Logger.debug("dev>>>> setTstoreSubscribeRecurPay_cash() :: param= " + postParams);
		
		finish();
	}
	
	/**
	 * Same as startCashPayment: builds postParams, logs it and closes the activity.
	 */
	public void startSubscribePayment() 
	{
		postParams = appendProductParams();

		Logger.debug("dev>>>> sendPaymentRequest");
		Logger.debug("dev>>>> strParameter = " + postParams);
		
		finish();
	}
	
	/**
	 * With appProductId A and trId T on an empty postParams the result is
	 * product_id=A&appid=YOUR_APP_ID&tid=T; a second call appends the same text again with no
	 * separator.
	 */
	private String appendProductParams(){
		postParams = postParams + "product_id=" + appProductId + "&appid=YOUR_APP_ID&tid=" + trId;
		return postParams;
	}
	
	/**
	 * Returns the text after the first occurrence of strParam up to the next '&', or to the end,
	 * and "" when either input is empty or the key is absent. For "a?x=1&evt_seq=42&b=2" and
	 * "evt_seq=" the tail is "evt_seq=42&b=2", '&' sits at 10, and substring(8, 10) gives "42".
	 * The key is matched anywhere, so "type=" also matches inside "vodtype=", and values are not
	 * URL-decoded.
	 */
	private String extractParam(final String strUrl, final String strParam)
	{
		String strResult = "";
		
		if ((TextUtils.isEmpty(strUrl) == false) && (TextUtils.isEmpty(strParam) == false)){
			int nStart = strUrl.indexOf(strParam);
			if (nStart > -1){
				strResult = strUrl.substring(nStart);
				
				int nEnd = strResult.indexOf("&");
				if (nEnd > 0){
					strResult = strResult.substring(strParam.length(), nEnd);	
				} else {
					strResult = strResult.substring(strParam.length());
				}
			}
		}

		return strResult;
	}
	
	/**
	 * The flag is Y only when auth is exactly true and duplicateCi is anything but true:
	 * auth=true&duplicateCi=false gives Y, auth=true alone gives Y, auth=false gives N. It is
	 * saved as REALNAME_CONFIRM before being returned.
	 */
	private String parseRealNameConfirm(String url) {
		String strAuth = extractParam(url, "auth=");
		String strDuplicateCi = extractParam(url, "duplicateCi=");;
		String strFlag = "N";
		
		if ("true".equals(strAuth) == true){
			if ("true".equals(strDuplicateCi) == false){
				strFlag = "Y";
			}
		} 
		
		PrefUtil.putString("REALNAME_CONFIRM", strFlag);
		
		return strFlag;
	}
	
	/**
	 * Same rule as parseRealNameConfirm, saved under ADULT_CONFIRM.
	 */
	private String parseAdultConfirm(String url) {
		String strAuth = extractParam(url, "auth=");
		String strDuplicateCi = extractParam(url, "duplicateCi=");;
		String strFlag = "N";
		
		if ("true".equals(strAuth) == true){
			if ("true".equals(strDuplicateCi) == false){
				strFlag = "Y";
			}
		} 
		
		PrefUtil.putString("ADULT_CONFIRM", strFlag);
		
		return strFlag;
	}
	
	/**
	 * Sends the stored TVING_TOKEN, URL-encoded, through LoginManager action 500; an empty token
	 * is sent as "", and if encoding fails the raw token is sent.
	 */
	private void requestTvingToken() {
		LoginManager loginManager = new LoginManager(CNWebViewActivity.this);
		final String param0 = PrefUtil.getString("TVING_TOKEN");
		String strParam = "";
		
		if (TextUtils.isEmpty(param0) == false) {
			strParam = param0;
			try {
				strParam = URLEncoder.encode(param0, "UTF-8");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		loginManager.requestAction(500, strParam);
	}
	
	/**
	 * startActivity throws ActivityNotFoundException when no app handles the URL; only the
	 * payment-app and type=out callers catch it.
	 */
	private void openExternalUrl(String url){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}
	
	/**
	 * Skipped while finishing; the answer to box 18 is handled in onMsgBoxResult.
	 */
	private void showSuccessMsg(final int nId){
		if (isFinishing() == false){
			String strMsg = "";
			strMsg = getResources().getString(nId);
			showMsgBoxWithText(this, 18, 0, strMsg, "확인", "");	
		}
	}
	
	/**
	 * Skipped while finishing; box 24 makes onMsgBoxResult close the activity.
	 */
	private void showFailMsg(final int nId){
		if (isFinishing() == false){
			String strMsg = "";
			strMsg = getString(nId);
			showMsgBoxWithText(this, 24, 0, strMsg, "확인", "");
		}
	}

	/**
	 * Shows the page's alert text in box 0, so onMsgBoxResult confirms the pending JsResult on any
	 * button.
	 */
	private void showAlertMsg(String url){
		if (isFinishing() == false){
			showMsgBoxWithText(this, 0, 24, url, "확인", "");
		}
	}
	
	/**
	 * Shows the page's confirm text in box 28; onMsgBoxResult confirms on button 0 and cancels
	 * otherwise.
	 */
	private void showConfirmMsg(String url){
		if (isFinishing() == false){
			showMsgBoxWithText(this, 28, 1, url, "취소", "확인");
		}
	}
	
	/**
	 * Applies the shared settings, adds both script bridges, syncs cookies and appends the click
	 * code, then chooses by page what to load and which clients to use. Most pages keep
	 * RedirectWebViewClient; JoinMember, the two SNS login pages, SNS_Link_URL and SNS_Link_Param
	 * switch to loadClient, and smr and theplay use fullscreenChromeClient. The final linkUrl also
	 * sets a GA type.
	 */
	private void initWebView(){
		Logger.debug(">> CNWebViewActivity::initWebViewController()");
		
		titleView.setText(title);
		ViewUtil.applyFont(getApplicationContext(), titleView);
		
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setUseWideViewPort(true);
	    webView.getSettings().setSupportZoom(true);	    
	    webView.getSettings().setBuiltInZoomControls(true);
	    // No cache and no saved passwords or form data, so each visit fetches fresh pages.
	    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	    webView.setWebViewClient(new RedirectWebViewClient());    
	    webView.getSettings().setSavePassword(false); 
	    webView.getSettings().setSaveFormData(false);
	    webView.getSettings().setLoadWithOverviewMode(true);

	    String strAgent = webView.getSettings().getUserAgentString();
	    // Pages see the default user agent with /TVING_Android appended.
	    webView.getSettings().setUserAgentString(strAgent +"/TVING_Android");
	    // Page script reaches these objects as window.Android and window.AndroidInterface.
	    webView.addJavascriptInterface(new GaJsInterface(), "Android");
	    webView.addJavascriptInterface(new MobileWebJsInterface(), "AndroidInterface");
	    
	    try{
	    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
	    			// Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, so http resources load inside https
	    			// pages; third-party cookies are also accepted for this view.
	    			webView.getSettings().setMixedContentMode(0);
	       		CookieManager cookieManager = CookieManager.getInstance();
	    	    cookieManager.setAcceptCookie(true);
	    	    cookieManager.setAcceptThirdPartyCookies(webView, true);				
	    		}
	    } catch (Exception e) {
	    		PlayerLog.error(e.getMessage());
	    }

		Logger.debug("++ Previous Page = " +  page);
		
		syncCookies();    	

		appendClickCode();
		if (isTvingAppUrl(linkUrl) == true){
			Uri uri = Uri.parse(linkUrl);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
			finish();
		} else if (page.equals("FindId")){
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
		} else if (page.equals("FindPassword")){
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);				
		} else if (page.equals("JoinMember")){
            webView.loadUrl(linkUrl);
    		webView.setWebViewClient(loadClient);
    		webView.setWebChromeClient(chromeClient);
		} else if ((page.equals("LoginFacebook")) || (page.equals("LoginTwitter"))){
    		webView.loadUrl(linkUrl);	        
    		webView.setWebViewClient(loadClient);
    		webView.setWebChromeClient(chromeClient);
        } else if (page.equals("Event")){
        		Logger.debug("++ [Only Webpage]");
        
        		// 바로 URL loading
        		webView.loadUrl(linkUrl);
        		webView.setWebChromeClient(chromeClient);
        } else if (page.equals("purchase")){
        		// 바로 URL loading
        		webView.loadUrl(linkUrl);
        		webView.setWebChromeClient(chromeClient);
        } else if (page.equals("buy_chList")){
        		// Rebuilding linkUrl drops the clcode added above, hence the second
        		// appendClickCode call in this and the similar branches.
        		linkUrl = UrlBuilder.getChannelListUrl(code);
        
        		appendClickCode();
        
        		// 바로 URL loading
        		webView.loadUrl(linkUrl);
        		webView.setWebChromeClient(chromeClient);
        } else if (page.equals("buy_vod")){
        		linkUrl = UrlBuilder.getVodBuyUrl(false, code);
        
        		appendClickCode();
        
        		// 바로 URL loading
        		webView.loadUrl(linkUrl);
        		webView.setWebChromeClient(chromeClient);
        } else if (page.equals("terminate_ticket")){
    			Intent paramsIntent = getIntent();
    
    			// The cancellation URL is built from the recurNo (default 0), productName and
    			// expireDate extras.
    			int nRecurNo 		= paramsIntent.getIntExtra("recurNo", 0);
    			String strProductName = paramsIntent.getStringExtra("productName");
    			String strExpireDate = paramsIntent.getStringExtra("expireDate");
    
    			linkUrl = UrlBuilder.getTicketCancelUrl(nRecurNo, strProductName, strExpireDate);
    
    			webView.loadUrl(linkUrl);
    			webView.setWebChromeClient(chromeClient);
	    } else if (page.equals("buy_mycatchon")){
			linkUrl = UrlBuilder.getMyCatchOnUrl();
		
			appendClickCode();
		
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
	    } else if (page.equals("buy_vodList")){
			linkUrl = UrlBuilder.getVodListUrl(code);
		
			appendClickCode();
		
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
    	} else if (page.equals("buy_movieList")){
			linkUrl = UrlBuilder.getMovieListUrl(code);
		
			appendClickCode();
		
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
    	} else if (page.equals("SNS_Link_URL")){
    		syncCookies();

            // 바로 URL loading
            webView.loadUrl(linkUrl);
            webView.setWebViewClient(loadClient);
            webView.setWebChromeClient(chromeClient);
    	} else if (page.equals("SNS_Link_Param")){
    		loadSnsParam();
		} else if (page.equals("banner_AD")){
			Logger.debug("dev>>>>>>>>>banner link url = " + linkUrl);
		
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
        } else if (page.equals("Agreements")){
        	Logger.debug("dev>>>>>>>>>Agreements link url = " + linkUrl);
    		
        	// 바로 URL loading
        	webView.loadUrl(linkUrl);
        	webView.setWebChromeClient(chromeClient);
    	} else if ("selfComfirm".equals(page)){
			Logger.debug("dev>>>>>>>>>Comjfirm link url = " + linkUrl);
		
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
    	} else if ("adultComfirm".equals(page)){
			Logger.debug("dev>>>>>>>>>Comjfirm link url = " + linkUrl);
		
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);			
    	} else if (page.contains("theme_")){
			Logger.debug("dev>>>>>>>>>theme link url = " + linkUrl);
		
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
    	} else if (page.contains("Wrapping")){
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
    	} else if (page.equals("shopping_detail_guide")){
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
    	} else if (page.equals("my_coupon_list")){
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
    	} else if (page.equals("partnership_COUPON")){
			// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
    	} else if ("myTown".equals(page)){
    		// Uses the last saved location, or an empty one when none was saved.
    		String strLocation = PrefUtil.getStringWithDefault("MY_SO_LOCATION", "");
    		
    		Logger.warn("---> mainVod Location : " + strLocation);
    		
    		linkUrl = UrlBuilder.getMyTownUrl(strLocation);
    		appendClickCode();

    		// 바로 URL loading
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
			findViewById(R.id.btn_back_to_hello_tv).setVisibility(fromUrlScheme ? View.VISIBLE : View.GONE);
    	} else if ("recommend_ticket".equals(page)){
			// A link given by the caller wins; otherwise the URL is built from billid, whether
			// billtype is recur, and producttype (default 2).
			Intent paramsIntent = getIntent();
			String strProductCode = paramsIntent.getStringExtra("billid");
			String strBillType = paramsIntent.getStringExtra("billtype");
			int nCmsItemId = paramsIntent.getIntExtra("producttype", 2);
			
			if (TextUtils.isEmpty(linkUrl) == true){
				linkUrl = UrlBuilder.getRecommendTicketUrl(strProductCode, "recur".equals(strBillType), nCmsItemId);
				appendClickCode();
			}
			
			title = "이용권 구매";
			titleView.setText(title);
			
			webView.loadUrl(linkUrl);
			
			webView.setWebChromeClient(chromeClient);
		} else if (page.equals("register_device")){
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);

			// The device id is read only when the link holds tvingapp; without it no registration
			// result in handleRegisterResult can match.
			if (linkUrl.contains("tvingapp") == true){
				deviceId = DeviceIdUtil.getDeviceId(getApplicationContext());
			}
		} else if ((page.equals("smr") == true) || (page.equals("theplay") == true)){
			webView.loadUrl(linkUrl);

			// From JELLY_BEAN_MR1 on, video may start without a tap.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
			}
			
			webView.setWebChromeClient(fullscreenChromeClient);
		} else {
			webView.loadUrl(linkUrl);
			webView.setWebChromeClient(chromeClient);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
			}
			
			// ttv also turns zoom off, undoing the zoom settings applied above.
			if (page.equals("ttv") == true){
				webView.getSettings().setBuiltInZoomControls(false);
				webView.getSettings().setSupportZoom(false);
			}
		}
		
		// The GA type comes from the final linkUrl, after any rebuild above.
		setGaTypeFromUrl(linkUrl);
	}
	
	/**
	 * Returning true tells the WebView the app shows the dialog itself; page script stays blocked
	 * until pendingJsResult is confirmed or cancelled in onMsgBoxResult.
	 */
	WebChromeClient chromeClient = new WebChromeClient()
	{

        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result)
        {
        	  pendingJsResult = result;
        	  showAlertMsg(message);
        	  return true;
        }
        
        @Override
        public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result)
        {
        	  pendingJsResult = result;
        	  showConfirmMsg(message);
        	  return true;
        }
     	 
     };

	private boolean isTvingAppUrl(String strUrl){
		if ((strUrl == null) || (strUrl.isEmpty() == true)){
			return false;
		}
		
		if (strUrl.toLowerCase().startsWith("tvingapp://") == true){
			return true;
		}
		
		return false;
	}
	
	/**
	 * bBack picks the pair and bEnable which image of it is visible; on register_device all four
	 * stay hidden whatever the history holds.
	 */
	private void updateNavButtons(boolean bBack, boolean bEnable){
		if ((page != null) && (page.equalsIgnoreCase("register_device") == true)) {
			prevButton.setVisibility(View.GONE);
			prevDimButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			nextDimButton.setVisibility(View.GONE);
		} else {
			if (bBack == true) {
				prevDimButton.setVisibility(bEnable == false ? View.VISIBLE : View.GONE);
				prevButton.setVisibility(bEnable == false ? View.GONE : View.VISIBLE);
			} else {
				nextDimButton.setVisibility(bEnable == false ? View.VISIBLE : View.GONE);
				nextButton.setVisibility(bEnable == false ? View.GONE : View.VISIBLE);
			}
		}
	}

	/**
	 * needResultReload becomes true only for actionsuccess=Y, a uuid equal to deviceId, and
	 * type=register; a matching uuid with another type sets it to false.
	 */
	private void handleRegisterResult(final String strUrl) {
		if ("Y".equals(extractParam(strUrl, "actionsuccess=")) == true) {
			final String strUUID = extractParam(strUrl, "uuid=");

			if ((TextUtils.isEmpty(strUUID) == false) && (strUUID.equals(deviceId) == true)) {
				final String strType = extractParam(strUrl, "type=");
				needResultReload = "register".equals(strType);
			}
		}
	}

	/**
	 * Offers the URL as plain text through a share chooser; an empty URL is only logged.
	 */
	private void shareText(final String strShareUrl) {
		if (TextUtils.isEmpty(strShareUrl)) {
			Logger.debug("-- shareUrl is null");
			return;
		}

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, strShareUrl);
		startActivity(Intent.createChooser(intent, "티빙 공유"));
	}

	private WebViewClient loadClient = new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					Logger.warn("--> shouldOverrideUrlLoading url : " + url);

					syncCookies();

					Logger.info("should cookie : "
							+ (TextUtils.isEmpty(CookieManager.getInstance().getCookie(".service.example")) ? "" : "****"));

					if (url.contains(";jsessionid")) {
						Logger.warn("--> ;jsessionid : " + url);
						StringBuffer strBuff = new StringBuffer(url);

						if (url.indexOf("?") != -1
								&& url.indexOf(";") <= url.indexOf("?"))
							strBuff.delete(url.indexOf(";"), url.indexOf("?"));
						else
							strBuff.delete(url.indexOf(";"), url.length());

						url = strBuff.toString();
						Logger.debug("TEST", ">>> ;jsessionid_2 : " + url);
					}
					
					if (url.indexOf("tvingapp://") == 0) {
						Uri uri = Uri.parse(url);
						String action = uri.getAuthority();
						Logger.debug("++ shouldOverrideUrlLoading : action host = "
								+ action);
						// With ut and tvingToken present, the tokens and a customer type are
						// stored and result code 372 returned; LoginFacebook gets type 91 and
						// every other page 92. Either way the activity finishes.
						if ("login".equals(action)) {
							// the tokens are taken only from a page of the service's own hosts
							Uri currentPage = Uri.parse(view.getUrl() == null ? "" : view.getUrl());
							if (TextUtils.isEmpty(url) == false
									&& url.contains("ut=")
									&& url.contains("tvingToken=")
									&& new HostPolicy().isAllowed(currentPage.getScheme(), currentPage.getHost())) {
								String snsOauthLoginToken = extractParam(
										url, "ut=");
								String param101 = extractParam(url,
										"tvingToken=");

								// The token is stored in URL-encoded form.
								try {
									param101 = URLEncoder.encode(param101,
											"UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String cust_typ = "";
								if (page.equals("LoginFacebook"))
									cust_typ = "91";
								else
									cust_typ = "92";

								PrefUtil.putString("SNS_OAUTH_LOGIN_TOKEN",
										snsOauthLoginToken);
								PrefUtil.putString("TVING_TOKEN", param101);
								PrefUtil.putString("cust_typ", cust_typ);

								Intent resultIntent = new Intent();
								resultIntent.putExtra("CUST_TYPE", cust_typ);
								setResult(372, resultIntent);
							} else if (TextUtils.isEmpty(url) == false
									&& url.contains("do=cls")) {
								Logger.debug("++ SNS login close");
							}
							finish();
						} else if ("sns.service.example".equals(action)) {
							String param0 = extractParam(url, "?id=");
							try {
								param0 = URLDecoder.decode(param0, "UTF-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}

							if (isFacebook == true) {
								PrefUtil.putString("FACEBOOK_ACCESS_TOKEN", param0);
							} else if (isTwitter == true) {
								PrefUtil.putString("TWITTER_ACCESS_TOKEN", param0);
							}

							setResult(RESULT_OK);
							finish();
						} else if ("nomoresee".equals(action)) {
							PrefUtil.putString("WEBVIEW_NO_MORE_SEE", "Y");

							finish();
						} else {
							finish();
						}
					} else {
						// Only http and https URLs are loaded; other schemes are consumed without
						// loading.
						if (url.indexOf("http://") == 0
								|| url.indexOf("https://") == 0) {
							view.loadUrl(url);
						}
					}

					return true;
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					Logger.debug("--> onPageStarted url : " + url);
					ViewUtil.showProgress(progressLayout);
					super.onPageStarted(view, url, favicon);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					Logger.info("--> onPageFinished url : " + url);
					ViewUtil.hideProgress(progressLayout);

					super.onPageFinished(view, url);
					updateNavButtons(true, view.canGoBack());
					updateNavButtons(false, view.canGoForward());
				}

				@Override
				public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
					SslUtil.handleSslError(CNWebViewActivity.this, handler, error);
				}
			};

	/**
	 * Same dialog handling as chromeClient plus full-screen video: the page's video view moves
	 * into a FullscreenHolder on the decor view, the window goes full-screen and immersive, and
	 * the screen turns to sensor landscape until the view is hidden.
	 */
	WebChromeClient fullscreenChromeClient = new WebChromeClient() {

				@Override
				public boolean onJsAlert(final WebView view, final String url,
						final String message, final JsResult result) {
					pendingJsResult = result;
					showAlertMsg(message);
					return true;
				}

				@Override
				public boolean onJsConfirm(final WebView view, final String url,
						final String message, final JsResult result) {
					pendingJsResult = result;
					showConfirmMsg(message);
					return true;
				}

				@SuppressLint("InlinedApi")
				@Override
				public void onShowCustomView(View view, CustomViewCallback callback) {
					// Below ICE_CREAM_SANDWICH nothing is moved and only the base handling runs. A
					// second show while one is up is refused at once through its callback.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						if (customView != null) {
							callback.onCustomViewHidden();
							return;
						}

						savedOrientation = getRequestedOrientation();
						FrameLayout decor = (FrameLayout) getWindow().getDecorView();
						fullscreenContainer = new FullscreenHolder(
								CNWebViewActivity.this);
						fullscreenContainer.addView(view,
								fullscreenLayoutParams);
						decor.addView(fullscreenContainer,
								fullscreenLayoutParams);
						customView = view;
						setFullscreenMode(true);
						customViewCallback = callback;
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
					}

					super.onShowCustomView(view, callback);
				}

				// The orientation the page requests is ignored; the view always turns to sensor
				// landscape.
				@Override
				public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
					onShowCustomView(view, callback);
				}

				// Undoes onShowCustomView: setFullscreenMode runs while customView is still set,
				// so the video view's own system-UI flags are reset too, then the holder is
				// removed, the page is told through the saved callback, and the saved orientation
				// is restored.
				@Override
				public void onHideCustomView() {
					if (customView == null)
						return;

					setFullscreenMode(false);

					FrameLayout decor = (FrameLayout) getWindow().getDecorView();
					decor.removeView(fullscreenContainer);
					fullscreenContainer = null;
					customView = null;
					customViewCallback.onCustomViewHidden();
					setRequestedOrientation(savedOrientation);
				}

				// Toggles both the window FLAG_FULLSCREEN bit and the decor immersive flags;
				// writing the attributes back with setAttributes is what applies the change.
				private void setFullscreenMode(final boolean bValue) {
					// set Layout Full Screen
					final Window window = getWindow();
					final WindowManager.LayoutParams layoutParams = window.getAttributes();
					final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;

					if (bValue == true) {
						setImmersiveMode(true);
						layoutParams.flags |= bits;
					} else {
						setImmersiveMode(false);
						layoutParams.flags &= ~bits;

						if (customView != null) {
							customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
						}
					}

					window.setAttributes(layoutParams);
				}
			};


}
