/*
 * Tracks the user's sign-in state and runs login, automatic login, user-info inquiry and logout.
 * Each login call goes through a user presenter. Its raw reply reaches m_Callback, is parsed, and
 * lands in m_parserListener, which branches on the request id saved in m_nReqId when the call was
 * made, so a new call before the reply arrives changes how that reply is handled. On success the
 * parsed login info is written to shared preferences and a '###'-joined result is handed to the
 * hosting screen; on failure the stored login data is wiped. Static fields and preferences hold
 * the current user, so the static queries give the same answer from every instance.
 */
package net.cj.cjhv.gs.tving.presenter.processor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNLoginInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilCrypto;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCJHVPresenter;
import net.cj.cjhv.gs.tving.presenter.CNLogPresenter;
import net.cj.cjhv.gs.tving.presenter.CNUserPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.CNActivity;

public class CNLoginProcessor
{
	/**
	 * Request ids for m_nReqId; onParsingComplete picks its branch by comparing m_nReqId with
	 * these values.
	 */
	public static final int	  REQID_LOGIN                    = 501;
	public static final int	  REQID_INQUIRE_USER_INFO        = 500;
	public static final int	  REQID_REGIST_GCM               = 502;
	public static final int	  REQID_INTRO_AUTO_LOGIN_AS_TOKEN= 503;
	public static final int	  REQID_INTRO_AUTO_LOGIN         = 504;
	public static final int	  REQID_INTRO_AUTO_LOGIN_CJONE_SSOQ	= 505;

	private int				  m_nLoginType = 10;
	/**
	 * Told when the server answers the push-info update sent by logout; may be null, and then
	 * nothing is notified.
	 */
	private IRemovePushRegistration m_removePushListener;

	private CNUserPresenter	  m_ptUser = null;
	private CNLogPresenter	  m_ptLog = null;

	private CNLoginInfo		  m_loginInfo = null;
	private CNJsonParser	  m_parser = null;

	/**
	 * Id of the request whose reply is awaited; each request method overwrites it, and
	 * requestCheckingCJHVId sets it to 100.
	 */
	private int	m_nReqId = 0;

	private Context			  m_context 	= null;
	/**
	 * These statics are shared by all instances, so saveStatciValue on one processor changes what
	 * isLogin and userID report for every caller.
	 */
	private static String	  m_strID		= "";
	private static String	  m_strPW		= "";
	private static String	  m_strSNSLogin = "";
	private static String	  m_strCustType = "";
	/**
	 * Customer type handed in by setSNSLoginInfo; postLoginProcess stores it as cust_typ instead
	 * of the server's type, then sets it to null so it is used for one login only.
	 */
	private String			  m_strCustTypeFromSNS = "";
	private String			  m_strLoginType = "";
	/**
	 * Read by getMapKey, which returns an empty string while this is null.
	 */
	private static Map<String, String> m_map;

	public static final String SUCCESS_INQUIRY_USER_INFO = "SUCCESS_INQUIRY_USER_INFO";
	public static final String FAIL_INQUIRY_USER_INFO    = "FAIL_INQUIRY_USER_INFO";

	/**
	 * Ids checked by isDebugUser against the current userID.
	 */
	private static Set<String> m_strDebugUserIds = new HashSet<String>();
	static {
		m_strDebugUserIds.add("tvingdebug");	// 디버깅용 계정 ID 정보 추가
		m_strDebugUserIds.add("tester01");
		m_strDebugUserIds.add("tester02");
		m_strDebugUserIds.add("tester03");
		m_strDebugUserIds.add("tester04");
		m_strDebugUserIds.add("tester05");
		m_strDebugUserIds.add("tester06");
	}

	/**
	 * Result string built across two replies when a login needs the extra ID check:
	 * onParsingComplete fills it, and m_Callback appends the check result and sends it to the
	 * screen.
	 */
	private String			m_strILoingInfo = "";

	public CNLoginProcessor(Context context)
	{
		m_context = context;
		m_parser = new CNJsonParser();
		// m_Callback and m_Callback4LogPresenter are field initializers, which run before this
		// constructor body, so the presenters receive non-null callbacks.
		m_ptUser = new CNUserPresenter(m_context, m_Callback);
		m_ptLog  = new CNLogPresenter(m_context, m_Callback4LogPresenter);
	}

	/**
	 * SNS(facebook,twitter) 가입 여부 설정 유저 타입을 의미
	 */
	public void setSNSLoginInfo(String strCustType) {
		CNTrace.Debug(">> CNLoginProcessor::setSNSLoginInfo(%s)", strCustType);
		m_strCustTypeFromSNS = strCustType;
	}

	/**
	 * Returns null when the map exists but has no entry for the key, and an empty string when the
	 * map is null.
	 */
	public static String getMapKey(String strKey)
	{
		if (m_map == null)
		{
			return "";
		}

		return m_map.get(strKey);
	}

	public void setRemoveRegistrationPushListener(IRemovePushRegistration listener){
		m_removePushListener = listener;
	}

	/**
	 * With auto-login off, the answer comes from the static fields: an empty customer type means
	 * logged out; type 91 or 92 with an SNS marker, or any non-empty ID, means logged in.
	 */
	public static boolean isLogin()
	{
		boolean isLoggedIn = false;

		if (!isAutoLogin()) {
			if (TextUtils.isEmpty(m_strCustType)) {
				isLoggedIn = false;
			} else if ((m_strCustType.equals("91") || m_strCustType.equals("92")) && !TextUtils.isEmpty(m_strSNSLogin)) {
				isLoggedIn = true;
			} else if (!TextUtils.isEmpty(m_strID)) {
				isLoggedIn = true;
			}
		} else {
			// With auto-login on and an empty static ID, the result depends on the stored CUST_ID;
			// for example, a null m_map gives "" here, so only an empty preference value makes
			// this false.
			if (TextUtils.isEmpty(m_strID) && (getMapKey("CUST_ID") == null || TextUtils.isEmpty(CNUtilPreference.get("CUST_ID")))) {
				isLoggedIn = false;
			} else {
				isLoggedIn = true;
			}
		}

		// A stored SSOQ token counts as logged in even when every other check failed.
		if (!isLoggedIn) {
			if (!TextUtils.isEmpty(CNUtilPreference.get("CUST_CJ_SSOQ_TOKEN"))) {
				isLoggedIn = true;
			} else {
				isLoggedIn = false;
			}
		}

		return isLoggedIn;
	}

	/**
	 * True only when the AUTO_LOGIN preference is exactly "Y"; removeLoginInfo sets it to "N".
	 */
	public static boolean isAutoLogin()
	{
		String auth = CNUtilPreference.get("AUTO_LOGIN");
		if (TextUtils.isEmpty(auth) || !auth.equals("Y"))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Goes through userID, so with auto-login on this compares the stored CUST_ID and with it off
	 * the static ID.
	 */
	public static boolean isDebugUser() {
		return m_strDebugUserIds.contains(userID());
	}


	/**
	 * nCustTyp: {70:cjhv id} {91:facebook} {92:twitter}
	 */
	public void login(int nReqId, String strID, String strPW, int nCustTyp)
	{
		CNTrace.Debug(">> CNLoginProcessor::login(%s, ****, %d)", strID, nCustTyp);
		CNTrace.Error("AUTOLOGIN : login(%s, ****, %d)", strID, nCustTyp);
		// m_strLoginType records the customer type as text, e.g. 91 becomes "91".
		m_nReqId = nReqId;
		m_strLoginType = String.valueOf(nCustTyp);
		m_ptUser.requestLogin(strID, strPW, nCustTyp);
	}

	public void loginWithToken(int nReqId, String strToken) {
		CNTrace.Debug(">> CNLoginProcessor::loginWithToken(%d, ****)", nReqId);
		m_nReqId = nReqId;

		// The presenter receives -100 as its id, but the reply is still routed by m_nReqId, which
		// holds the caller's nReqId.
		m_ptUser.requestLoginWithToken(-100, strToken);
	}

	public void loginWithCJSsoqToken(int nReqId, String strToken) {
		CNTrace.Debug(">> CNLoginProcessor::loginAsCJSsoqToken(%d, ****)", nReqId);
		m_nReqId = nReqId;

		m_ptUser.requestLoginAsCJSsoq(nReqId, strToken);
	}

	// SNS  LOGIN && TVING Member 구분에 따라 auto login
	public boolean autoLoginIfAvailable(){
		boolean isSuccess = false;
		// Written by saveStatciValue; removeLoginInfo resets it to null.
		String strLoginType = CNUtilPreference.get("TYPE_FOR_AUOT_LOGIN");
		String strCJSsoq = CNUtilPreference.get("CUST_CJ_SSOQ_TOKEN");

		// Order of preference: a saved SSOQ token, then a saved token for SNS types 91 and 92,
		// then the saved ID and password.
		if (!TextUtils.isEmpty(strCJSsoq)) {
			isSuccess = true;
			loginWithCJSsoqToken(REQID_INTRO_AUTO_LOGIN_CJONE_SSOQ, strCJSsoq);
		} else if ("91".equals(strLoginType) || "92".equals(strLoginType)){
			setSNSLoginInfo(strLoginType);
			loginWithSavedToken();
			// For the token paths the result reports only whether a token was stored, not whether
			// the login succeeds.
			isSuccess = !TextUtils.isEmpty(CNUtilPreference.get("TVING_TOKEN"));
		} else {
			String strUserPw = CNUtilPreference.get("CUST_PW");
			String strUserId = CNUtilPreference.get("CUST_ID");

			// If decryption throws, strUserPw keeps the stored text unchanged.
			try {
				strUserPw = CNUtilCrypto.decryptByDES(strUserPw);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 저장된 비밀번호가 없으면 저장된 토큰으로 로그인
			if(TextUtils.isEmpty(strUserPw)){
				// Falls back to the saved token when no password is stored.
				loginWithSavedToken();
				isSuccess = !TextUtils.isEmpty(CNUtilPreference.get("TVING_TOKEN"));
			} else if (!TextUtils.isEmpty(strUserId)){
				try {
					// A null or non-numeric stored type throws here; the catch then clears the
					// login data.
					int nLoginType = Integer.valueOf(strLoginType);
					login(REQID_INTRO_AUTO_LOGIN, strUserId, strUserPw, nLoginType);
					isSuccess = true;
				} catch (Exception e){
					e.printStackTrace();
					removeAppLoginData();
					isSuccess = false;
				}
			}
		}

		// Every path that sent no request, or found no token, ends by wiping the stored login
		// data.
		if (!isSuccess) {
			CNTrace.Error("-- didn't filtered cast...");
			removeAppLoginData();
		}

		return isSuccess;
	}

	/**
	 * URL-encodes the stored token as UTF-8 before sending it; if encoding throws, the raw token
	 * is sent, and an empty token sends nothing.
	 */
	private void loginWithSavedToken() {
		String strToken = CNUtilPreference.get("TVING_TOKEN");

		if (!TextUtils.isEmpty(strToken))
		{
			try {
				strToken = URLEncoder.encode(strToken, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			strToken = "";
		}

		if (!TextUtils.isEmpty(strToken)) {
			loginWithToken(REQID_INTRO_AUTO_LOGIN_AS_TOKEN, strToken);
		}
	}

	public void requestUserInfo()
	{
		CNTrace.Debug(">> CNLoginProcessor::requestUserInfo()");
		// Setting the id first makes onParsingComplete store the birthday and real-name flag from
		// the reply.
		m_nReqId = CNLoginProcessor.REQID_INQUIRE_USER_INFO;
		m_ptUser.requestInquiryUserInfo(m_nReqId, CNUtilPreference.get("CUST_NO"));
	}

	/**
	 * Receives every presenter reply. Id 100 marks the ID-check reply, which completes
	 * m_strILoingInfo; any other reply is parsed as login info.
	 */
	private IProcessable<String> m_Callback = new IProcessable<String>()
	{
		@Override
		public void process(int nReqId, String param)
		{
			boolean bRecipientFlag = false;
			CNTrace.Debug(">> CNLoginProcessor::process()");
			CNTrace.Debug("++ param : " + param);

			// Compares the presenter's id, not m_nReqId; 100 is the id requestCheckingCJHVId
			// passes to requestCheckID.
			if(nReqId == 100)
			{
				Map<String, Object> mapInfo =  m_parser.refineCJHVJoinedUser(param);
				Object objStatus = mapInfo.get("status");
				if( objStatus != null && objStatus instanceof Boolean){
					bRecipientFlag = (Boolean)objStatus;
				}
				if( bRecipientFlag){
					// Produces e.g. "302###msg###url###true" from the string built in
					// onParsingComplete; the buffer is cleared after being sent.
					m_strILoingInfo += "###true";
				} else {
					m_strILoingInfo += "###false";
				}

				updateView(m_strILoingInfo);
				m_strILoingInfo = "";

			} else {
				// The parsed result reaches m_parserListener.onParsingComplete, which decides what
				// to do from m_nReqId.
				m_parser.refineLoginInfoSync(param, m_parserListener);
				CNTrace.Debug("++ login param : " + param);
			}
		}
	};

	/**
	 * A null result means parsing gave nothing: an inquiry reports FAIL_INQUIRY_USER_INFO, and a
	 * login on a screen clears the stored data and sends an empty string.
	 */
	CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener()
	{
		@Override
		public void onParsingComplete(Object result)
		{
			CNTrace.Debug(">> CNLoginProcessor::onParsingComplete()");

			if (result != null)
			{

				m_loginInfo = (CNLoginInfo) result;

				// Manual login: status "200" saves the user. On a screen the result is sent as
				// "status###message###agreement URL" for "302", or "status###message###empty"
				// otherwise.
				if (m_nReqId == CNLoginProcessor.REQID_LOGIN)
				{
					if (m_loginInfo.getHeaderStatus().equals("200"))
					{
						postLoginProcess(m_loginInfo);
					}
					if (isScreen())
					{
						if (m_loginInfo != null) {
							m_strILoingInfo = m_loginInfo.getHeaderStatus()+"###"+m_loginInfo.getHeaderMessage()+"###";
							if("302".equals(m_loginInfo.getHeaderStatus())) {
								m_strILoingInfo += m_loginInfo.getAgreementUrl();
							} else {
								m_strILoingInfo += "empty";
							}

							// Type 70 users with a user number need the ID check first; the return
							// skips sending the view and clearing m_loginInfo until m_Callback
							// gets that reply.
							if ("70".equals(m_loginInfo.getUserType()) && !TextUtils.isEmpty(m_loginInfo.getUserNo())) {
								requestCheckingCJHVId(m_loginInfo.getUserNo());
								return;
							}
						}

						updateView(m_strILoingInfo);
						m_strILoingInfo = "";
					}
					// Cleared so a later postLoginProcess call cannot save this reply again.
					m_loginInfo = null;
				}

				else if (m_nReqId == CNLoginProcessor.REQID_INQUIRE_USER_INFO)
				{
					// The birthday is saved and passed to calcAdultYN before the screen is told
					// the inquiry succeeded.
					String strBirthDay = m_loginInfo.getBirthday();
					CNUtilPreference.set("LEGL_BIRTH_DY", strBirthDay);
					CNUtilPreference.set("REALNAME_CONFIRM", m_loginInfo.getConfirmRealName());
					CNUtility.calcAdultYN(strBirthDay);

					updateView(SUCCESS_INQUIRY_USER_INFO);
				}

				else if (m_nReqId == CNLoginProcessor.REQID_INTRO_AUTO_LOGIN_AS_TOKEN)
				{
					// Token login: any status but "200" wipes stored data, and the screen always
					// gets an empty string.
					if ("200".equals(m_loginInfo.getHeaderStatus())) {
						postLoginProcess(m_loginInfo);
					} else {
						removeAppLoginData();
					}
					if (isScreen())
					{
						updateView("");
						m_strILoingInfo = "";
					}
				}

				else if (   m_nReqId == CNLoginProcessor.REQID_INTRO_AUTO_LOGIN
                         || m_nReqId == CNLoginProcessor.REQID_INTRO_AUTO_LOGIN_CJONE_SSOQ) {
					// For these two ids the reply is handled only when the context is a screen;
					// otherwise nothing is saved.
					if (isScreen()) {
						boolean isError = true;
						String strLoginStatus = m_loginInfo.getHeaderStatus();
						StringBuilder sb = new StringBuilder(strLoginStatus);
						sb.append("###");
						sb.append(m_loginInfo.getHeaderMessage());
						sb.append("###");

						if ("200".equals(strLoginStatus)) {
							postLoginProcess(m_loginInfo);
							isError = false;
						} else{
							removeAppLoginData();
						}

						// "302" is not treated as an error even though the data was wiped above;
						// the agreement URL is appended instead of "empty".
						if ("302".equals(strLoginStatus)) {
							isError = false;
							sb.append(m_loginInfo.getAgreementUrl());
						} else {
							sb.append("empty");
						}

						String strLoginInfo = sb.toString();
						// A failed SSOQ login sends null rather than a string, e.g. status "500"
						// gives "500###msg###empty" for REQID_INTRO_AUTO_LOGIN but null for
						// REQID_INTRO_AUTO_LOGIN_CJONE_SSOQ.
						if (isError && m_nReqId == REQID_INTRO_AUTO_LOGIN_CJONE_SSOQ) {
							strLoginInfo = null;
						}
						updateView(strLoginInfo);

						sb.delete(0, sb.length());
					}
					m_loginInfo = null;
				}

			}
			else
			{
				if (m_nReqId == CNLoginProcessor.REQID_INQUIRE_USER_INFO)
				{
					updateView(FAIL_INQUIRY_USER_INFO);
				} else if (m_nReqId == REQID_INTRO_AUTO_LOGIN || m_nReqId == REQID_INTRO_AUTO_LOGIN_AS_TOKEN
						|| m_nReqId == REQID_LOGIN || m_nReqId == REQID_INTRO_AUTO_LOGIN_CJONE_SSOQ) {
					// Stored data is cleared on a failed login only when a screen hosts this
					// processor.
					if (isScreen()) {
						removeAppLoginData();
						updateView("");
					}
				}
			}
		}
	};
	/** Whether the context is a screen that takes the results: one of the older screens or the older login screen. */
	private boolean isScreen() {
		return m_context instanceof CNActivity || m_context instanceof net.cj.cjhv.gs.tving.view.base.CNActivity;
	}

	/** Hands a result to the screen: the older screens take it in onUpdateView, the older login screen in handleLoginResult. */
	private void updateView(String param) {
		if (m_context instanceof CNActivity) {
			((CNActivity) m_context).onUpdateView(param);
		} else if (m_context instanceof net.cj.cjhv.gs.tving.view.base.CNActivity) {
			((net.cj.cjhv.gs.tving.view.base.CNActivity) m_context).handleLoginResult(param);
		}
	}

	/**
	 * Sets m_nReqId to 100 and uses m_Callback, so the reply enters the id-100 branch that
	 * completes m_strILoingInfo.
	 */
	private void requestCheckingCJHVId(String strCustNum) {
		CNCJHVPresenter m_cjhvPresent;

		m_nReqId = 100;
		m_cjhvPresent = new CNCJHVPresenter(m_context, m_Callback);

		m_cjhvPresent.requestCheckID(100, m_context, strCustNum);
	}

	/**
	 * Updates the statics read by isLogin and userID, and stores the encrypted password and type
	 * that autoLoginIfAvailable reads later.
	 */
	public void saveStatciValue(String strID, String strPW, int CUST_TYP){

		CNTrace.Debug(">> CNLoginProcessor::saveStaticValue(%s, ****, %d)", strID, CUST_TYP);
		m_strID = strID;
		if (CUST_TYP == 91 || CUST_TYP == 92) {
			// Only types 91 and 92 get an SNS marker, which isLogin needs for those types.
			m_strSNSLogin = CUST_TYP == 91 ? "FACEBOOK_LOGIN" : "TWITTER_LOGIN";
		} else {
			m_strSNSLogin = "";
		}
		m_strPW = strPW;
		m_strCustType = String.valueOf(CUST_TYP);

		// A null password is stored as an empty string, so the next auto-login uses the saved
		// token.
		String strCryptoPW = "";
		if(strPW != null)
		{
			strCryptoPW = strPW;
			try
			{
				strCryptoPW = CNUtilCrypto.encryptByDes(strPW);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		CNUtilPreference.set("CUST_PW", strCryptoPW);
		CNUtilPreference.set("TYPE_FOR_AUOT_LOGIN", m_strCustType);
	}

	/**
	 * Sends a push-info update built from the registered push token and the popup and event
	 * preferences, each defaulting to true; any reply triggers m_removePushListener.onComplete.
	 */
	private void removePushNotiMessage()
	{
		CNTrace.Debug(">> CNLoginProcessor::removePushNotiMessage()");
		// 푸시 메시지 제거를 서버에 요청
		CNUserPresenter userPresenter = new CNUserPresenter(
				m_context,
				new IProcessable<String>() {

					@Override
					public void process(int nReqId, String param) {
						CNTrace.Error("---> param: " + param);

						if (m_removePushListener != null) {
							m_removePushListener.onComplete();
						}
					}
				}
		);

		String strPnsToken = CNUtilPreference.get("GCM_REGISTERED");
		String strDeviceName = Build.MODEL;
		CNTrace.Debug("++ strPnsToken: " + strPnsToken);
		CNTrace.Debug("++ strDeviceName: " + strDeviceName);

		String strEventPushYN = CNUtilPreference.get("PREF_EVENT", true) ? "Y" : "N";
		userPresenter.requestUpdatePushInfo(
				strPnsToken,
				CNUtilPreference.get("PREF_POPUP", true) ? "Y" : "N",
				strEventPushYN, "N", "N", ""
		);
	}

	/**
	 * Sends the push update, then clears the session, cookies and stored user data.
	 */
	public void logout()
	{
		CNTrace.Debug(">> CNLoginProcessor::logout()");
		removePushNotiMessage();

		removeAppLoginData();
	}

	/**
	 * Resets the statics, the category keys and counters, session cookies and stored user fields.
	 * Afterwards AUTO_LOGIN is "N" and the SSOQ token is empty, so isLogin returns false.
	 */
	public void removeAppLoginData() {
		m_strID = "";
		m_strPW = "";
		m_strCustType = "";
		m_strSNSLogin = "";

		CNUtilPreference.set("CATEGORY_LIVE_KEY", "");
		CNUtilPreference.set("CATEGORY_VOD_KEY", "");
		CNUtilPreference.set("CATEGORY_MOVIE_KEY", "");
		CNUtilPreference.set("CATEGORY_FREE_KEY", "");

		CNUtilPreference.set("CATEGORY_LIVE", 0);
		CNUtilPreference.set("CATEGORY_VOD", 0);
		CNUtilPreference.set("CATEGORY_MOVIE", 0);
		CNUtilPreference.set("CATEGORY_FREE", 0);

		setRemoveCookie();
		removeLoginInfo();
	}

	/**
	 * Turns cookies on and removes session cookies from the shared WebView cookie store, then
	 * calls CNAPI.setCookie.
	 */
	private void setRemoveCookie()
	{
		CookieSyncManager.createInstance(m_context);
		CookieSyncManager.getInstance().startSync();
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();

		CNAPI.setCookie();
	}

	/**
	 * With auto-login on, the ID comes from preferences and only while isLogin holds; with it off,
	 * the static ID is returned as is.
	 */
	public static String userID()
	{
		if (isAutoLogin())
		{
			if (isLogin())
			{
				return CNUtilPreference.get("CUST_ID");
			}

			else
			{
				return "";
			}
		}

		else
		{
			return m_strID;
		}
	}

	/**
	 * Follows the same rule as userID, using the cust_typ preference and the static customer type.
	 */
	public static String custType()
	{
		if (isAutoLogin())
		{
			if (isLogin())
			{
				return CNUtilPreference.get("cust_typ");
			}

			else
			{
				return "";
			}
		}

		else
		{
			return m_strCustType;
		}
	}

	public static String custNo()
	{
		return CNUtilPreference.get("CUST_NO");
	}

	public static String nickName()
	{
	    return CNUtilPreference.get("CUST_NICK");
	}

	public static String userName()
	{
		return CNUtilPreference.get("CUST_NM");
	}

	public static String profileImage()
	{
	    return CNUtilPreference.get("MY_PHOTO_URL");
	}

	/**
	 * An empty or missing flag counts as "N"; only "Y" returns true.
	 */
	public static boolean isConfirmRealName()
	{
		String flag = CNUtilPreference.get("REALNAME_CONFIRM");
		if (TextUtils.isEmpty(flag))
		{
			flag = "N";
		}

		return flag.equals("Y");
	}

	/**
	 * Reads the m_loginInfo field, not its argument, so nothing is saved when the field is null.
	 */
	public void postLoginProcess(CNLoginInfo strLoginInfo)
	{
		if (m_loginInfo != null)
		{
			SharedPreferences.Editor editor = CNUtilPreference.getEditor();
			editor.putString("CUST_NM", m_loginInfo.getUserName());
			editor.putString("TOKEN", m_loginInfo.getToken());
			editor.putString("CUST_NO", m_loginInfo.getUserNo());
			CNTrace.Debug("++ Cust Number = " + m_loginInfo.getUserNo());

			editor.putString("CUST_ID", m_loginInfo.getUserID());
			CNTrace.Debug("++ Cust ID = " + m_loginInfo.getUserID());

			editor.putString("REALNAME_CONFIRM", m_loginInfo.getConfirmRealName());
			editor.putString("CJONE_MEMBER_YN", m_loginInfo.getCJONEMemberYN());

			// A type set by setSNSLoginInfo wins over the server's user type, e.g. "91" is saved
			// even if the reply says otherwise.
			if (!TextUtils.isEmpty(m_strCustTypeFromSNS)) {
				editor.putString("cust_typ", m_strCustTypeFromSNS);
				m_strCustTypeFromSNS = null;
			} else {
				editor.putString("cust_typ", m_loginInfo.getUserType());
			}

			CNTrace.Debug("---> CUST_TYP = " + CNUtilPreference.get("cust_typ"));

			String profileURL = m_loginInfo.getProfileImage();
			// A profile URL containing "profile_thmb_default" is stored as empty.
			if(profileURL.matches(".*profile_thmb_default.*")) {
				profileURL = "";
			}
			editor.putString("MY_PHOTO_URL", profileURL);

			editor.putString("CUST_SEX", m_loginInfo.getUserSex());
			editor.putString("LEGL_BIRTH_DY", m_loginInfo.getBirthday());
			editor.putString("LAST_LOGIN_DATE", m_loginInfo.getLastLoginDate());
			editor.putString("CASH", m_loginInfo.getCash());
			editor.putString("BONUS_CASH", m_loginInfo.getBonusCash());
			editor.putString("REAL_CASH", m_loginInfo.getRealCash());
			editor.putString("CUST_NICK", m_loginInfo.getUserNickname());
			editor.putString("HELLOVISION_JOIN_YN", m_loginInfo.getJoinHelloVisionYN());
			editor.putString("FACEBOOK_ACCESS_TOKEN", m_loginInfo.getFacebookAccessToken());
			editor.putString("TWITTER_ACCESS_TOKEN", m_loginInfo.getTwitterAccessToken());
			editor.putString("TWITTER_SECRET", m_loginInfo.getTwitterSecret());
			editor.putString("DEVICEID", m_loginInfo.getDeviceId());
			editor.putString("TVING_TOKEN", m_loginInfo.getTvingToken());
			editor.putString("REGIST_DATE", m_loginInfo.getRegistDate());
			editor.putString("INPIN_YN", m_loginInfo.getIPinYN());
			editor.putString("RECEIVE_EMAIL_YN", m_loginInfo.getReceiveEmailYN());
			editor.putString("RECEIVE_SMS_YN", m_loginInfo.getReceiveSMSYN());
			editor.putString("FIRST_LOGIN_YN", m_loginInfo.getFirstLoginYN());
			editor.putString("CUST_STATUS", m_loginInfo.getUserStatus());
			editor.putString("ACCOUNT_STATUS", m_loginInfo.getAccountStatus());
			editor.putString("TERM_AGREE_YN", m_loginInfo.getTermAgreeYN());
			editor.putString("CUST_GRADE", m_loginInfo.getUserGrade());
			editor.putString("LOGIN_TIME", String.valueOf(System.currentTimeMillis()));
			editor.putString("SVCACNTEQPCONSNUM", m_loginInfo.getCloudDVDYN());
			// commit writes synchronously, so calcAdultYN and later preference reads see the new
			// values.
			editor.commit();

			CNUtility.calcAdultYN(m_loginInfo.getBirthday());

			CNTrace.Debug("---> CUST_STATUS = " + m_loginInfo.getUserStatus());

			CNTrace.Debug("---> CUST_TYP = " + CNUtilPreference.get("cust_typ"));

			// Sends a "login" activity log; its reply only reaches m_Callback4LogPresenter, which
			// logs it.
			m_ptLog.requestActiveLog(0, "login");
		}

	}

	private IProcessable<String> m_Callback4LogPresenter = new IProcessable<String>() {
		@Override
		public void process(int nReqId, String param) {
			CNTrace.Debug(">> m_Callback4LogPresenter::process()");
			CNTrace.Debug(param);
		}
	};


	/**
	 * Blanks or nulls every field postLoginProcess writes, plus the saved password, auto-login
	 * type, auto-login flag and SSOQ token, in one commit.
	 */
	private static void removeLoginInfo()
	{
		SharedPreferences.Editor editor = CNUtilPreference.getEditor();
		editor.putString("CUST_NM", "");
		editor.putString("TOKEN", null);
		editor.putString("CUST_NO", "");
		editor.putString("REALNAME_CONFIRM", "");
		editor.putString("CJONE_MEMBER_YN", "");
		editor.putString("MY_PHOTO_URL", "");
		editor.putString("CUST_SEX", "");
		editor.putString("LEGL_BIRTH_DY", "");
		editor.putString("LAST_LOGIN_DATE", "");
		editor.putString("CASH", "");
		editor.putString("BONUS_CASH", "");
		editor.putString("REAL_CASH", "");
		editor.putString("CUST_NICK", "");
		editor.putString("HELLOVISION_JOIN_YN", "");
		editor.putString("FACEBOOK_ACCESS_TOKEN", null);
		editor.putString("TWITTER_ACCESS_TOKEN", null);
		editor.putString("TWITTER_SECRET", null);
		editor.putString("DEVICEID", "");
		editor.putString("TVING_TOKEN", null);
		editor.putString("REGIST_DATE", "");
		editor.putString("INPIN_YN", "");
		editor.putString("RECEIVE_EMAIL_YN", "");
		editor.putString("RECEIVE_SMS_YN", "");
		editor.putString("FIRST_LOGIN_YN", "");
		editor.putString("CUST_STATUS", "");
		editor.putString("ACCOUNT_STATUS", "");
		editor.putString("TERM_AGREE_YN", "");
		editor.putString("CUST_GRADE", "");
		editor.putString("LOGIN_TIME", null);
		editor.putString("cust_typ", "");
		editor.putString("CUST_ID", "");
		editor.putString("CUST_PW", "");
		editor.putString("TYPE_FOR_AUOT_LOGIN", null);
		editor.putString("AUTO_LOGIN", "N");
		editor.putString("PREF_FACEBOOK_ID", null);
		editor.putString("PREF_TWITTER_ID", null);
		editor.putString("ADULT_YN", null);
		editor.putString("SVCACNTEQPCONSNUM", "");
		editor.putString("CUST_CJ_SSOQ_TOKEN", "");

		editor.commit();
	}

	/**
	 * Callback for when the server answers the push-info update sent during logout.
	 */
	public interface IRemovePushRegistration {
		void onComplete();
	}

}
