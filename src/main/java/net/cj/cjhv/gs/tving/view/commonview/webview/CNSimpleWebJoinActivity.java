/*
 * Hosts a sign-up web page in a WebView and passes the page's results into the app's login flow.
 * The page talks to the app through the "tving" JavaScript bridge, which answers only while the
 * current page URL (kept in mPageUrl by onPageStarted) is on the same host as the starting URL.
 * setUserLoginInfo stores the returned account data in preferences, keeps the id, password and
 * type in fields, and starts a CNLoginProcessor login. onUpdateView then saves those fields on a
 * "200" result and clears them. Page alerts and confirms are shown as app message boxes, and
 * onMsgBoxResult later resolves the pending JsResult.
 */
package net.cj.cjhv.gs.tving.view.commonview.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.CNActivity;

import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CNSimpleWebJoinActivity extends CNActivity {
	public static final String INTENT_WEBVIEW_SET_URL = "CNSimpleWebJoinActivity.INTENT_WEBVIEW_SET_URL";

	private ImageView btnBackPage;
	private ImageView btnForwardPage;
	/**
	 * Static so that the static goBrowser(String) can reach it; each initWebViewController run
	 * replaces it, and onDestroy nulls it only when it still points at this activity's view.
	 */
	static WebView mWebView;
	private TextView mWebTitle;
	private String mUrl;
	/**
	 * Written by WebView callbacks on the UI thread and read by bridge methods, which WebView runs
	 * on its own thread; volatile makes the latest page URL visible to those reads.
	 */
	private volatile String mPageUrl;
	
	private CNLoginProcessor m_loginProcessor = null;

	/**
	 * These three hold the login values between setUserLoginInfo and onUpdateView, which sets them
	 * back to null.
	 */
	private String m_strCustType;
	private String m_strId;
	private String m_strPW;

	JavascriptCallback scriptInterface = new JavascriptCallback() {

		// The page calls these through the "tving" bridge; a page of another host than the join
		// page gets nothing from it.
		@JavascriptInterface
		@Override
		public String getToken() {
			CNTrace.Error("-----------invoke getToken------------");

			String strToken = "";

			// Returns null, not an empty string, when the page is off-host or no one is logged in.
			if(isSameHost(mPageUrl) && CNLoginProcessor.isLogin()) {
 				strToken = CNUtilPreference.get("TOKEN");
			} else {
				strToken = null;
			}

			return strToken;
		}

		@JavascriptInterface
		@Override
		public String getUserDeviceInfo() {

			JSONObject json = new JSONObject();
			// An off-host page gets the empty object "{}" rather than the phone number and device
			// id.
			if (!isSameHost(mPageUrl))
				return json.toString();
			try {

				json.put("mob_no", getPhoneNumber());
				json.put("uuid", getDeviceUID(getContextCurrent()));

			} catch (Exception e) {
				CNTrace.Info(" getUserDeviceInfo - json exception");
			}

			CNTrace.Info(" simpleJoin getUserDeviceInfo:" + json.toString());
			return json.toString();
		}

		@JavascriptInterface
		@Override
		public void setUserLoginInfo(String loginInfoJson) {
			CNTrace.Info(">>>>jdoe_simple simpleJoin getUserLoginInfo");
			if (!isSameHost(mPageUrl))
				return;

			// Invalid JSON leaves this object empty, so the failure dialog at the else branch is
			// shown instead of throwing.
			JSONObject retJson = new JSONObject();
			try {
				retJson = new JSONObject(loginInfoJson);
			} catch (JSONException e) {
			}

			if (retJson.length() > 0) {
				// The customer type preference is cleared first, so a "gotoLogin":"true" reply
				// leaves it blank rather than holding the previous value.
				CNUtilPreference.set("cust_typ", "");
				String strGotoLogin = getString(retJson, "gotoLogin"); //"gotoLogin":"false"
				if(!"true".equals(strGotoLogin)) {
					// 자동 로그인을 위해 웹페이지를 통해 회원가입된 정보를 preference에 저장함.
					CNUtilPreference.set("hlv_phone_number", getDisplayPhoneNumber());

					m_strCustType = getString(retJson, "cust_typ");
					m_strId = getString(retJson, "cust_id");
					m_strPW = getString(retJson, "cust_pwd");

					CNUtilPreference.set("cust_typ", m_strCustType);
					CNUtilPreference.set("hlv_auth_no", getString(retJson, "hlv_auth_no"));
					CNUtilPreference.set("AUTO_LOGIN", "Y");
					// Read back from preferences just after being set, so this tests the page's
					// "cust_typ". "TYPE_FOR_AUOT_LOGIN" becomes "10" when "cj_mbrsh_yn" is "Y" and
					// "20" for any other value, including a missing key.
					if ("71".equals(CNUtilPreference.get("cust_typ"))) {
						String strIsCJType = getString(retJson, "cj_mbrsh_yn");
						CNUtilPreference.set("TYPE_FOR_AUOT_LOGIN", "Y".equals(strIsCJType) ? "10" : "20");
					}
					CNUtilPreference.set("cust_not_auth", "N");	
					// Key order decides precedence: an upper-case "CUST_NM" that is not blank wins
					// over "cust_nm", and the result is "" when both are blank.
					CNUtilPreference.set("CUST_NM", getJsonKeyValue(retJson, "CUST_NM", "cust_nm"));

					// Stays -1 when the type is empty or not a number, since getCustType's
					// NumberFormatException is caught here.
					int nCUstType = -1;
					try {
						nCUstType = getCustType(m_strCustType);
					} catch (Exception e) {
						e.printStackTrace();
					}

					m_loginProcessor = new CNLoginProcessor(CNSimpleWebJoinActivity.this);
					m_loginProcessor.login(
							501, m_strId,
							m_strPW, nCUstType);
				}
			} else {
				// Uses message box id 18, which onMsgBoxResult turns into finish(), so a failed or
				// empty reply closes the screen.
				DialogComfirmSelf(R.string.self_comfirm_fail);
			}
		}

	};

	/**
	 * Holds the JsResult of the last JavaScript dialog until onMsgBoxResult confirms or cancels
	 * it; only one is kept, so a second dialog before the first is answered replaces it.
	 */
	JsResult m_result;
	WebChromeClient m_chromClientForDialog = new WebChromeClient() {

		// Returning true tells WebView the app will show the dialog itself; the page waits until
		// m_result is resolved in onMsgBoxResult.
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			m_result = result;
			DialogButtonOne(message);
			return true;
		}

		public boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {
			m_result = result;
			// Uses message box id 28 so that onMsgBoxResult can map the button pressed to confirm
			// or cancel.
			DialogButtonTwo(message);
			return true;
		}

		public boolean onJsBeforeUnload(WebView view, String url,
				String message, JsResult result) {
			CNTrace.Error("web alert message3=" + message);
			m_result = result;
			DialogButtonOne(message);
			return true;
		}
	};

	View.OnClickListener m_clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int nId  = v.getId();

			switch (nId) {
			case R.id.iv_btnPrev:
				mWebView.goBack();
				break;
			case R.id.iv_btnNext:
				mWebView.goForward();
				break;
			case R.id.iv_webview_close:
				finish();
				break;
			}
		}

	};
	//-----------------------------------------------------------------------------------------
	// 라이프사이클 정리용
	//-----------------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		btnBackPage = (ImageView)findViewById(R.id.iv_btnPrev); //클릭 리스너 달기 위해 사용
		btnBackPage.setVisibility(View.GONE);
		btnForwardPage = (ImageView)findViewById(R.id.iv_btnNext); //클릭 리스너 달기 위해 사용
		btnForwardPage.setVisibility(View.GONE);
		
		//-------------------------------------------------------------------- 
		// Close 버튼 핸들러
		//--------------------------------------------------------------------
		ImageView m_ivBtnClose = (ImageView) findViewById(R.id.iv_webview_close);
		m_ivBtnClose.setOnClickListener(m_clickListener);
		//--------------------------------------------------------------------
		btnBackPage.setOnClickListener(m_clickListener);
		btnForwardPage.setOnClickListener(m_clickListener);
		mWebTitle = (TextView) findViewById(R.id.txWebview_title);
		mWebTitle.setText("");
		// CookieSyncManager must be created here before onResume and onPause call getInstance on
		// it.
		CookieSyncManager.createInstance(this);
		
		Intent intent = getIntent();
		// Expects the launching intent to carry extras, with the start URL under
		// INTENT_WEBVIEW_SET_URL.
		mUrl = intent.getExtras().getString(INTENT_WEBVIEW_SET_URL);
		CNTrace.Debug("---> murl : " + mUrl);

		initWebViewController();
	}

	/* WebView Setting */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebViewController() {
		mWebView = (WebView) findViewById(R.id.wv_Webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setInitialScale(100);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.addJavascriptInterface(scriptInterface, "tving");
		mWebView.setWebViewClient(new WebViewClient() {
			boolean pageLoading = false;

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				CNTrace.Debug("---> shouldOverrideUrlLoading, url=" + url);
				if (url.indexOf("tvingapp://") == 0) {
					finish();
				} else if (url.indexOf("http://") == 0
						|| url.indexOf("https://") == 0) {
					view.loadUrl(url, CNAPI.getWebHttpHeader(getContextCurrent()));
				} else {
					try {
						openChrome(url);
					} catch (Throwable t) {
						CNTrace.Error(" openChrome exception.. : " + t);
					}
				}

				// Always true, so WebView never loads a link on its own; each load goes through
				// the branches above.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				CNTrace.Error("onReceivedError : "
						+ (description == null ? "" : description));
				pageLoading = false;
			}

			@Override
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {
				CNTrace.Error("onReceivedHttpAuthRequest : ");
				handler.cancel();
				pageLoading = false;
			}

			@Override
			public void onFormResubmission(WebView view, Message dontResend,
					Message resend) {
				CNTrace.Error("onReceivedError : "
						+ (dontResend != null ? dontResend.toString() : ""));
				pageLoading = false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				CNTrace.Debug(" onPageFinished :: " + url);

				String header = view.getTitle();
				// Titles that are null or begin with "mobile" show as blank. Longer titles are cut
				// to 15 characters, so a 20-character title "abcdefghijklmnopqrst" shows as
				// "abcdefghijklmno...".
				if (header != null && !header.startsWith("mobile")) {
					if (header.length() > 15) {
						header = header.substring(0, 15) + "...";
					}
				} else {
					header = "";
				}
				mWebTitle.setText(header);
				CNTrace.Debug("TITLE : " + view.getTitle());
				
				pageLoading = false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				CNTrace.Debug(" onPageStarted :: " + url);
				// This is the URL that isSameHost checks on each bridge call, so the bridge
				// follows navigation to other hosts.
				mPageUrl = url;
				pageLoading = true;
			}
		});

		mWebView.setWebChromeClient(m_chromClientForDialog);
		// Set before loading so that bridge calls made before the first onPageStarted are checked
		// against the starting URL.
		mPageUrl = mUrl;
		mWebView.loadUrl(mUrl, CNAPI.getWebHttpHeader(getContextCurrent()));
	}
	/**
	 * An empty or null type gives -1. A non-numeric one makes Integer.valueOf throw
	 * NumberFormatException, which this method passes on to the caller.
	 */
	private int getCustType(String strCustType) throws Exception {
		int result = -1;
		
		// 일단 EXCEPTION 처리하지 않음.
		if(!TextUtils.isEmpty(strCustType)) {
			result = Integer.valueOf(strCustType);
		}
		
		return result;
		
	}
	// ---------------------------------------------------------------------------
	private Context getContextCurrent() {
		return this;
	}
	/**
	 * False when either URL is null or has no host; otherwise the hosts are compared ignoring
	 * case, so "Example.com" matches "example.com", and ports and paths are not compared.
	 */
	private boolean isSameHost(String url) {
		String host = (url == null) ? null : Uri.parse(url).getHost();
		return host != null && mUrl != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost());
	}
	/**
	 * Gives "" for a null object, a missing key or a JSON null value. If the lookup throws
	 * JSONException, the error is logged and "" is returned.
	 */
	private String getString(JSONObject pItem, String pName) {

		String strValue = "";

		try {
			if (pItem == null)
				strValue = "";
			else if (pItem.isNull(pName) || pItem.equals("null")
					|| pItem.equals("Null"))
				strValue = "";
			else
				strValue = pItem.getString(pName);
		} catch (JSONException e) {
			CNTrace.Warning(String.format(
					"Failed to get the string of key[%s] in %s, %s", pName,
					pItem, e));
		}
		return strValue;
	}

	/**
	 * Returns the first non-blank, trimmed value found for the given keys.
	 * 
	 * @param pItem
	 * @param pJsonKey
	 * @return
	 */

	private String getJsonKeyValue(JSONObject pItem, String... pJsonKey) {

		String result = "";

		if (pItem != null && pJsonKey != null) {
			int i = 0;
			for (String key : pJsonKey) {
				if (key != null) {
					String strValue = getString(pItem, key);
					if (strValue != null) {
						String temp = strValue.trim();
						if (temp.length() > 0) {
							result = temp;
							CNTrace.Info("BizUtil getJsonKeyValue() key = "
									+ key + " i = " + i);
							break;
						}
					}
				}
				i++;
			}
		}
		return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back closes the screen on key release instead of moving back through the WebView
		// history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			onkillProcessStart();

			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Reopens ScaleupIntroActivity with CLEAR_TOP and always returns false, so onClickClose always
	 * calls finish() afterwards.
	 */
	private boolean getBackMainActivityCheck() {
		
		Intent i = new Intent(this, ScaleupIntroActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

		return false;
	}

	public void goBrowser(View v) {
		openChrome(mUrl);
	}

	// --------------------------------
	public static void goBrowser(String url) {
		// Loads into whichever WebView initWebViewController last stored in the static field,
		// without the app's HTTP headers.
		mWebView.loadUrl(url);
	}

	protected void onResume() {
		super.onResume();
		CookieSyncManager.getInstance().startSync();
	};

	protected void onPause() {

		super.onPause();
		CookieSyncManager.getInstance().stopSync();
	};

	protected void onStop() {
		super.onStop();
	};

	/**
	 * Clears the WebView cache and removes every cookie in the shared CookieManager, so later web
	 * screens start with no cookies.
	 */
	protected void onDestroy() {
		// -------------------------------------
		// 웹캐쉬 삭제 처리
		// -------------------------------------
		WebView webView = (WebView) findViewById(R.id.wv_Webview);
		if (webView != null) {
			webView.clearCache(true);
			webView.destroy();
		}
		if (mWebView == webView)
			mWebView = null;
		
		// 쿠키 삭제를 위한 처리
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		super.onDestroy();

	};

	private void onkillProcessStart() {
	}

	public void RunningMypageActivity(View v) {
	}

	public void RunningBuyTicketActivity(View v) {
	}

	// 닫기 버튼 핸들러
	public void onClickClose(View v) {
		// Sets result code 1 for the caller before the intro screen is started and this one
		// finishes.
		setResult(1);

		if (!getBackMainActivityCheck()) {
			finish();
		}
	}

	/**
	 * Masks digits for display. A 10-digit "0123456789" becomes "012-XXX-6789", an 11-digit
	 * "01234567890" becomes "012-XXXX-7890", lengths 4 to 9 replace the last four digits with
	 * "XXXX", and shorter values are returned unchanged.
	 */
	private String getDisplayPhoneNumber() {
		String strPhoneNumber = getPhoneNumber();
		String strResult = strPhoneNumber;
				
		if (strPhoneNumber == null || strPhoneNumber.length() < 4) {
			strResult = strPhoneNumber;
		} else if (strPhoneNumber.length() < 10) {
			strResult = strPhoneNumber.substring(0, strPhoneNumber.length() - 4) + "-" + "XXXX";
		} else {
			if (strPhoneNumber.length() == 10) {
				strResult = strPhoneNumber.substring(0, 3) + "-" + "XXX" + "-" + strPhoneNumber.substring(6);
			} else {
				strResult = strPhoneNumber.substring(0, 3) + "-" + "XXXX" + "-" + strPhoneNumber.substring(7);
			}
		}
		
		return strResult;
	}

	private String getPhoneNumber() {
		TelephonyManager tMgr = (TelephonyManager) getContextCurrent()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String line1 = tMgr.getLine1Number();
		// Dashes are removed first, so lengths below count digits and any other characters.
		String retVal = line1 == null ? "" : line1.replace("-", "");

		// 전화번호 형식 validation 수행
		if (retVal.length() >= 11) {
			// With 11 or more characters, the last 10 are kept and a "0" is put in front.
			// "821234567890" (12 characters) gives start index 2 and the result "01234567890", and
			// an 11-digit value such as "01234567890" comes back unchanged.
			int startidx = retVal.length() - 9;
			if (startidx > 1) {
				startidx--;
			}
			retVal = "0" + retVal.substring(startidx);
		}

		return retVal;
	}
	static public String getDeviceUID(Context mContext) {

		CNTrace.Debug(" >> Requests::getDeviceUID(Context mContext)");

		if (mContext == null) {
			return "";
		}

		String		uuid			= "";
		TelephonyManager tMgr 		= (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

		String 		deviceID 	= null;
		deviceID = tMgr.getDeviceId();
		if (deviceID == null) {
			deviceID="";
		}
		WifiManager 	wm 	= (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

		if (wm != null) {
			//위 함수에서 ACCESS_WIFI_STATE 권한을 통해 와이파이 상태 및 정보를 제어해야합니다. 주의!
			WifiInfo wInfo = wm.getConnectionInfo();
			if (wInfo != null) {
				String macAddress = wInfo.getMacAddress();
				if (macAddress == null) {
					macAddress="";
				}
				// The telephony device id wins whenever it is non-empty; the MAC address with
				// colons removed is used only when there is no device id and Wi-Fi connection info
				// exists.
				if (deviceID.length() > 0) {
					CNTrace.Error("uuid is device id : " + deviceID);
					uuid = deviceID;
				} else {
					String macId = macAddress.replaceAll(":", "");
					CNTrace.Error("uuid is mac id : " + macId);
					uuid = macId;
				}
			} else {
				if (deviceID.length() > 0) {
					CNTrace.Error("uuid is device id : " + deviceID);
					uuid = deviceID;
				}
			}
		} else {
			if (deviceID.length() > 0) {
				CNTrace.Error("uuid is device id : " + deviceID);
				uuid = deviceID;
			}
		}

		// Added on every path, so the result is never empty even when neither id is found.
		uuid += "99";

		return uuid;
	}

	public interface JavascriptCallback {
		void setUserLoginInfo(String loginInfoJson);
		String getToken();
		String getUserDeviceInfo();
	}

	/**
	 * Hands the URL to whatever app handles ACTION_VIEW; if none does, startActivity throws, which
	 * the caller in shouldOverrideUrlLoading catches.
	 */
	public void openChrome(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.layout_webview;
	}

	@Override
	protected void initResources() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initActivity() {

	}

	@Override
	public void onUpdateView(String pResponseBody) {
		if(pResponseBody != null) {
			
			// The first "###"-separated field is the result code. A body of "200###..." counts as
			// success, and a body with no "###" is compared as a whole.
			String[] strResult = pResponseBody.split("###");
			String strResuldCode = "";
			
			if(strResult != null && strResult.length > 0) {
				strResuldCode = strResult[0];
			}
			
			if("200".equals(strResuldCode)) {
				//로그인정보 저장함.
				if(m_loginProcessor != null) {
					// Defaults to 20 when the stored type is empty; a non-numeric type would throw
					// here, because this call is not inside a try block.
					int nCustType = 20;
					if(!TextUtils.isEmpty(m_strCustType)) {
						nCustType = Integer.valueOf(m_strCustType);
					}
					m_loginProcessor.saveStatciValue(m_strId, m_strPW, nCustType);
					
				}
				//메인으로 부터 다시 요청함.
				getBackMainActivityCheck();
				
				// Credentials are dropped from memory before finish(), and the lines after the
				// if/else clear them again for the failure path too.
				m_strId = null;
				m_strPW = null;
				m_strCustType = null;
				finish();
				
			} else {
				
				showMsgBox(CNSimpleWebJoinActivity.this, 0, CNDialog.MSGBOX_TYPE_OK, getString(R.string.fail_login),  "확인", "");
			}
			m_strId = null;
			m_strPW = null;
			m_strCustType = null;
		}
	}
    
    public void DialogComfirmSelf(int nStringId){
    	showMsgBox(this, 18, CNDialog.MSGBOX_TYPE_OK, getResources().getString(nStringId), "확인", "");
    }
    public void DialogButtonOne(String strContent) {
        showMsgBox(this, 0, CNDialog.MSGBOX_TYPE_OK, strContent,  "확인", "");
    }

    public void DialogButtonTwo(String strContent) {
        showMsgBox(this, 28, CNDialog.MSGBOX_TYPE_OK_CANCEL, strContent,  "취소", "확인");
    }

	@Override
	public void onMsgBoxResult(int nMsgBoxID, int nResultCode) {
		
		super.onMsgBoxResult(nMsgBoxID, nResultCode);
		// Ids 0 and 28 resolve the JsResult stored by the chrome client, and id 18 comes from
		// DialogComfirmSelf.
		switch(nMsgBoxID) {
		
			case 0: //공통 알림창
				if(m_result != null) {
					m_result.confirm();
				}
				break;
				
			case 18:
				finish();
				break;
			case 28: // JS confirm 창
				// Result code 0 confirms the JavaScript confirm() call and any other code cancels
				// it; without either call the page stays blocked.
				if(nResultCode == 0) {
					
					if(m_result != null) {
						m_result.confirm();
					}
				} else {
					
					if(m_result != null) {
						m_result.cancel();
					}
				}
				break;
			default:
				break;
		}
	}

}
