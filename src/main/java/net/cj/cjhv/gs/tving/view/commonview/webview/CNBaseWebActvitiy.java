/*
 * Shows a web page in a WebView and turns the links that page follows into app actions. onCreate
 * reads the launch extras and asks the subclass for its UrlHandler and redirect target. initViews
 * then sets up the WebView, copies session cookies into the cookie store and loads the URL. Each
 * link the page follows goes through shouldOverrideUrlLoading into handleUrl. handleUrl starts
 * player, detail, login or outside activities, records reload and payment data, or passes the link
 * to the subclass handler. JavaScript alerts and confirms appear as app popups, and onDialogResult
 * sends the answer back to the pending JsResult.
 */
package net.cj.cjhv.gs.tving.view.commonview.webview;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.core.api.UrlBuilder;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.SslUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public abstract class CNBaseWebActvitiy extends CNActivity {

	/**
	 * handleUrl compares this exactly against Uri.getScheme().
	 */
	public final String appScheme = "tvingapp";;
	public final String marketScheme = "market";

	public final String webviewHost = "webview";
	public final String reloadHost = "reload";
	public final String loginHost = "login";
	public final String paymentHost = "payment";
	
	/**
	 * Each of these three names ends in '=' and is passed with "&" to
	 * PriceFormatter.extractBetween to pull a value out of the raw query. The bare names below go
	 * to Uri.getQueryParameter instead.
	 */
	public final String typeParam = "type=";
	public final String cdParam = "cd=";
	public final String webPageTypeParam = "web_page_type=";
	public final String urlParam = "url";
	public final String doParam = "do";
	public final String rtUrlParam = "rtUrl";
	public final String pageParam = "page";
	
	/**
	 * A webview link closes this screen when its do parameter has this value.
	 */
	private final String clsValue = "cls";
	
	/**
	 * readIntent fills these from the launch extras. initViews loads webUrl, and a login link
	 * forwards contentCode, pageName and title to the login screen.
	 */
	public String webUrl;
	public String pageName;
	public String loginType;
	public String title;
	public String webParam;
	public String contentCode;
	/**
	 * The subclass supplies this in onCreate, and a login link passes it on as the
	 * RedirectActivity extra.
	 */
	public String redirectActivity;
	
	public WebView webView;
	public TextView titleView;
	
	/**
	 * Each navigation arrow has a live view and a dimmed view, and updateNavButtons shows exactly
	 * one view of each pair.
	 */
	private View prevButton, nextButton, prevDimButton, nextDimButton;
	private RelativeLayout progressLayout;
	
	private UrlHandler urlHandler;

	/**
	 * Reload links set this. While it is set, the close button and the back key report RESULT_OK
	 * to the caller.
	 */
	private boolean reloadRequested = false;
	
	/**
	 * Holds the JavaScript dialog that is waiting for an answer until onDialogResult confirms or
	 * cancels it. A newer dialog replaces it.
	 */
	private JsResult jsResult = null;

	/**
	 * A payment link's query fills these. Any parameter missing from the link is stored as null.
	 */
	private boolean bCash = false;
	private String cashAmt = "";
	private String appProdId = "";
	private String trId = "";
	private String inAppId = "";
	private String productId = "";
	private String productType = "";
	private String productPrice = "";
	
	/**
	 * Copies the session values from UrlBuilder.getCookieInfo into the WebView cookie store so
	 * later page loads carry them. initViews calls this before loadUrl, and it always returns
	 * true.
	 */
	public boolean syncCookies()
	{
		CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // From API 11 on the domain has a leading dot; below that the bare name is used.
        String strDomain = ".ralromex.com";
        if(Build.VERSION.SDK_INT < 11)
        	strDomain= "ralromex.com";
        
        HashMap hashMapCookieInfo = UrlBuilder.getCookieInfo(this);
		
        String strCH = (String)hashMapCookieInfo.get("ch");
        String strcs = (String)hashMapCookieInfo.get("cs");
        String strTvingToken = (String)hashMapCookieInfo.get("_tving_token");
        
        Logger.debug(">> cookie strCH : " + strCH);
        Logger.debug(">> cookie strcs : " + strcs);
        // the token itself is a credential and is not written to the log
        Logger.debug(">> cookie strTvingToken : " + (TextUtils.isEmpty(strTvingToken) ? "(empty)" : "(set)"));

        cookieManager.setCookie(strDomain, "ch=" + strCH);
        cookieManager.setCookie(strDomain, "cs=" + strcs);
        cookieManager.setCookie(strDomain, "_tving_token=" + strTvingToken);
        
        // Flushes the cookies so they are in place before the first loadUrl.
        cookieSyncManager.sync();
        
        return true;
	}
	
	// builds the payment query string; the result is not used yet
	public void buildPaymentParams()
	{
		StringBuilder sb = new StringBuilder(255);
		// These values come from the last payment link that handleUrl handled.
		sb.append("product_id=" + appProdId);
		sb.append("&appid=" + "APP_ID_PLACEHOLDER");
		sb.append("&tid=" + trId);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The layout must exist before initViews looks up views. readIntent runs first so title
		// and webUrl are set when initViews uses them, and urlHandler is ready before any page
		// loads.
		setContentView(getLayoutResId());
		
		readIntent();
		urlHandler = createUrlHandler();
		redirectActivity = getRedirectTarget();
		
		initViews();
	}
	
	@Override
    protected void onDestroy() 
	{
		// Clears the cached pages. removeAllCookie then drops every WebView cookie, so the session
		// cookies from syncCookies do not outlive this screen.
		if(webView != null)
			webView.clearCache(true);
		
		CookieManager.getInstance().removeAllCookie();
    	super.onDestroy();
    }
	
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.iv_btnPrev:
			webView.goBack();
			break;
			
		case R.id.iv_btnNext:
			webView.goForward();
			break;
			
		case R.id.iv_webview_close:
			// Close reports RESULT_OK only if a reload link was seen, so the caller can refresh.
			if(reloadRequested)
				setResult(RESULT_OK);
			finish();
			
			break;
		}
	}
	
	@Override
	public void onDialogResult(int dialogId, int buttonId)
	{
		// Id 0 is the alert from showAlert and id 28 is the confirm from showConfirm. For id 3,
		// button 1 closes the screen and button 3 opens login with CLEAR_TOP.
		switch(dialogId)
		{
		case 0:
			if(jsResult != null)
				jsResult.confirm();
			
			break;
			
		case 3:
			
			if(buttonId==1)
				finish();
			else if(buttonId==3)
			{
				Intent intent = new Intent(CNBaseWebActvitiy.this, CNLoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			
			break;
			
		case 28:
			
			// Button 0 confirms and any other button cancels, so the page's confirm() returns true
			// only for button 0.
			if(buttonId == 0)
			{
				if(jsResult != null)
					jsResult.confirm();
			}
			else
			{
				if(jsResult != null)
					jsResult.cancel();
			}
			break;
		}
		
		// The base class still gets every dialog result after the handling above.
		super.onDialogResult(dialogId, buttonId);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// Back passes RESULT_OK with the launch intent and clears the flag, and the base class
			// then handles the key itself.
			if(reloadRequested)
			{
				setResult(RESULT_OK, getIntent());
				reloadRequested = false;
			}
			break;
		}
			
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onLoadData() 
	{
	}

	@Override
	protected void initViews() 
	{
		titleView = (TextView)findViewById(R.id.txWebview_title);
		titleView.setText(title);
		
		prevButton = findViewById(R.id.iv_btnPrev);
		nextButton = findViewById(R.id.iv_btnNext);
		prevDimButton = findViewById(R.id.iv_btnPrev_dim);
		nextDimButton = findViewById(R.id.iv_btnNext_dim);
		
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		findViewById(R.id.iv_webview_close).setOnClickListener(this);
		
		webView = (WebView)findViewById(R.id.wv_Webview);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        
        WebSettings webSettings = webView.getSettings();
        
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // LOAD_NO_CACHE makes every load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        
        webSettings.setDomStorageEnabled(true);
        
        // Both clients must be in place before loadUrl so the first page's links and load events
        // reach handleUrl and the progress views.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        
        // Cookies go in before the first load so the first request already carries the session.
        syncCookies();

        webView.loadUrl(webUrl);

        progressLayout = (RelativeLayout)findViewById(R.id.ll_Progress);
	}
	
	@Override
	protected void readIntent() 
	{
		Intent intent = getIntent();
        // Any extra that is missing leaves its field null.
        if(intent!=null)
        {
        	webUrl = intent.getStringExtra("WEB_URL");
        	loginType = intent.getStringExtra("WEB_LOGIN_TYPE");
        	pageName = intent.getStringExtra("WEB_PAGE_NAME");
        	title = intent.getStringExtra("WEB_TITLE");
        	webParam = intent.getStringExtra("WEB_PARAM");
        	contentCode = intent.getStringExtra("CONTENT_CODE");
        }
	}
	
	/**
	 * Example: canGoBack true and canGoForward false show the live back arrow and the dimmed
	 * forward arrow, and hide the other two views.
	 */
	private void updateNavButtons(boolean bPrev, boolean bNext)
	{
		prevDimButton.setVisibility((bPrev)?View.GONE:View.VISIBLE);
		prevButton.setVisibility((bPrev)?View.VISIBLE:View.GONE);
		nextDimButton.setVisibility((bNext)?View.GONE:View.VISIBLE);
		nextButton.setVisibility((bNext)?View.VISIBLE:View.GONE);
	}
	
	// dispatches app-scheme and external links; unhandled ones go to the subclass handler
	public boolean handleUrl(String url)
	{
		String query, authority;
		boolean bHandled = false;
		
		Uri parsedUri = Uri.parse(url);
		
		if(parsedUri != null)
		{
			String schemeString = parsedUri.getScheme();
			if (!TextUtils.isEmpty(schemeString))
			{
				// startsWith("http") already matches https. Any scheme that starts with http or
				// file, in any letter case, is loaded straight into the WebView.
				if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https") || url.toLowerCase().startsWith("file"))
					webView.loadUrl(url);
				else if (url.startsWith("market"))
				{
					// A market link is parsed into an intent and started. A parse error is only
					// printed, and the link counts as handled either way.
					try {
						Intent parsedIntent = parseBrowsableIntent(url);
						
						if (parsedIntent != null )
							startActivity(parsedIntent);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
					
					bHandled = true;
				}
				else if(schemeString.equals(appScheme))
				{
					authority = parsedUri.getAuthority();
					
					// Example: type=ep gives content type 1, and the cd value becomes the content
					// code. An unknown type leaves -1, yet the player still starts and this screen
					// still finishes.
					if("play".equals(authority))
					{
						query = parsedUri.getQuery();
						String type = PriceFormatter.extractBetween(query, typeParam, "&");
						int contentType = -1;
						if("ch".equals(type))
							contentType = 0;
						else if("ep".equals(type))
							contentType = 1;
						else if("mv".equals(type))
							contentType = 2;
						else if("scp".equals(type) || "scl".equals(type))
							contentType = 3;
		    		
						Intent intent = new Intent(CNBaseWebActvitiy.this, CNPlayerActivity.class);
						
						intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
						intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", PriceFormatter.extractBetween(query, cdParam, "&"));
						
						intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_HELLO_TV_APP", false);
						
						startActivity(intent);
						finish();
			
						bHandled = true;
					}
					else if("detailview".equals(authority))
					{
						query = parsedUri.getQuery();
						String type = PriceFormatter.extractBetween(query, typeParam, "&");
						int contentType = -1;
						// Only pg (5) and mv (2) open a detail screen. Any other type leaves the
						// link unhandled, so it falls through to the subclass handler.
						if("pg".equals(type))
							contentType = 5;
						else if("mv".equals(type))
							contentType = 2;
		    		
						if(contentType != -1)
						{
							ContentLauncher.openDetail(CNBaseWebActvitiy.this, PriceFormatter.extractBetween(query, cdParam, "&"), contentType);
							finish();
							
							bHandled = true;
						}
					}
					else if(webviewHost.equals(authority))
					{
						String doValue = parsedUri.getQueryParameter(doParam);
						// do=cls closes the screen, and page=reload also sets RESULT_OK. Any other
						// do value leaves the link unhandled.
						if(clsValue.equals(doValue))
						{
							String pageValue = parsedUri.getQueryParameter(pageParam);
							if(reloadHost.equals(pageValue))
							{
								reloadRequested = true;
								
								setResult(RESULT_OK);
							}
							
							finish();
							bHandled = true;
						}
					}
					else if(loginHost.equals(authority))
					{
						String rtUrl = parsedUri.getQueryParameter(rtUrlParam);
						
						// The return URL is decoded only when it still holds an encoded "://", so
						// a value that getQueryParameter already decoded is not decoded twice. If
						// decoding fails, the encoded value is passed on.
						if(!TextUtils.isEmpty(rtUrl) && rtUrl.contains("%3A%2F%2F"))
						{
							try 
							{
								rtUrl = URLDecoder.decode(rtUrl, "UTF-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
						Intent intent = new Intent(CNBaseWebActvitiy.this, CNLoginActivity.class);
						intent.putExtra("CONTENT_CODE", contentCode);
						intent.putExtra("WEB_PAGE_NAME", pageName);
						intent.putExtra("WEB_TITLE", title);
						intent.putExtra("WEB_URL", rtUrl);
						intent.putExtra("RedirectActivity", redirectActivity);
						
						startActivity(intent);
						finish();
						
						bHandled = true;
					}
					else if(reloadHost.equals(authority))
					{
						String paramIsReload = parsedUri.getQueryParameter("isReload");
						
						// isReload=y only sets the flag. bHandled stays false, so the subclass
						// handler still receives this link.
						if("y".equals(paramIsReload))
						{
							reloadRequested = true;
						}
						
					}
					else if(paymentHost.equals(authority))
					{
						// Stores the purchase fields that buildPaymentParams reads. Only the exact
						// text "true" turns on bCash.
						String strCash = parsedUri.getQueryParameter("cash");
						bCash = "true".equals(strCash)?true:false;
						cashAmt = parsedUri.getQueryParameter("cashAmt");
						appProdId = parsedUri.getQueryParameter("appProdId");
						trId = parsedUri.getQueryParameter("trId");
						inAppId = parsedUri.getQueryParameter("inAppId");
						productId = parsedUri.getQueryParameter("productId");
						productType = parsedUri.getQueryParameter("productType");
						productPrice = parsedUri.getQueryParameter("productPrice");
						
						buildPaymentParams();
						
						bHandled = true;
					}
					else if("registdevice".equals(authority))
					{
						// Loads the device registration page that UrlBuilder builds, in place of
						// the link.
						String strRegistDeviceUrl = UrlBuilder.buildRegistDeviceUrl(false);
						Logger.info("++ strRegistDeviceUrl : " + strRegistDeviceUrl);
						
						webView.loadUrl(strRegistDeviceUrl);
						
						bHandled = true;
					}
				}
				else
				{
					// Any other scheme is parsed into a browsable intent. If its package has a
					// launch intent, the parsed intent is started; otherwise the store page for
					// that package opens. If anything throws, the store link is tried with
					// whatever package name was read, and an alert appears only if that fails too.
					Logger.debug(">> CNWEbActivity : other scheme...");
					String strPackage = "";
					try 
					{
						Intent parsedIntent = parseBrowsableIntent(url);
						
						strPackage = parsedIntent.getPackage();
						
						PackageManager packageManager = getPackageManager();
						Intent appIntent = packageManager.getLaunchIntentForPackage(strPackage);
						if(appIntent != null)
							startActivity(parsedIntent);
						else
							openInBrowser(marketScheme + "://details?id=" + strPackage);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						
						try
						{
							openInBrowser(marketScheme + "://details?id=" + strPackage);
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
							showAlert("화면 요청시 에러가 발생하였습니다.");
						}
						
					}
					
					bHandled = true;
				}
			}
		}
		// Links not consumed above reach the subclass handler, including links with no scheme.
		// Without a handler, the local result is returned.
		return (urlHandler != null && !bHandled)?urlHandler.handleUri(parsedUri):bHandled;
	}
	
	private Intent parseBrowsableIntent(String url) throws URISyntaxException
	{
		// Intent.parseUri reads the extras, package and component from the link. Clearing the
		// component and, from API 15, the selector, and adding CATEGORY_BROWSABLE, limits the
		// intent to activities that accept browsable links.
		Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setComponent(null);
		if (Build.VERSION.SDK_INT >= 15)
			intent.setSelector(null);
		return intent;
	}
	
	private void openInBrowser(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}
	
	private void showAlert(String message)
	{
		// No popup is shown once the activity is finishing.
		if(!isFinishing())
			showPopup(CNBaseWebActvitiy.this, 0, 0, message, "확인", "");
	}
	
	private void showConfirm(String message)
	{
		if(!isFinishing())
			showPopup(CNBaseWebActvitiy.this, 28, 1, message, "취소", "확인");
	}
	
	/**
	 * Both callbacks return true, so the WebView waits until onDialogResult answers the pending
	 * JsResult.
	 */
	private WebChromeClient chromeClient = new WebChromeClient()
	{
		@Override
	    public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result)
		{
			jsResult = result;
			
			showAlert(message);
			
			return true;
		}
		
		@Override
	    public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) 
		{
			jsResult = result;
			
			showConfirm(message);
			
			return true;
	    }
	};
	
	private WebViewClient webViewClient = new WebViewClient()
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			Logger.debug("---> #shouldOverrideUrlLoading() url : " + url);
			
			// Returning true stops the WebView from loading the link itself.
			if(handleUrl(url))
				return true;
			else
				return false;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) 
		{
			Logger.debug("---> #onPageStarted() url : " + url);
			
			ViewUtil.showProgress(progressLayout);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) 
		{
			Logger.debug("---> #onPageFinished() url : " + url);
			
			// The arrows are refreshed only after a page finishes, using the WebView's own
			// history.
			updateNavButtons(view.canGoBack(), view.canGoForward());
			
			ViewUtil.hideProgress(progressLayout);
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) 
		{
			// SSL errors are passed to SslUtil together with the handler that must proceed with or
			// cancel the load.
			SslUtil.handleSslError(CNBaseWebActvitiy.this, handler, error);	
		}
	};
	
	/**
	 * Subclass hook for links that handleUrl does not consume. Its return value becomes the result
	 * of shouldOverrideUrlLoading.
	 */
	interface UrlHandler
	{
		boolean handleUri(Uri uri);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_webview;
	}

	@Override
	public void onMessage(String msg) 
	{
	}
	
	/**
	 * Called once in onCreate, before initViews. A null handler leaves unconsumed links for the
	 * WebView to load.
	 */
	abstract CNBaseWebActvitiy.UrlHandler createUrlHandler();
	abstract String getRedirectTarget();
}
