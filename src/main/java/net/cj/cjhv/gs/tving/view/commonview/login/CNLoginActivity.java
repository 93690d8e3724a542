/*
 * Runs the account sign-in screen: it reads the "RedirectActivity" and "setPage" extras, lets the
 * user enter an ID and password or start a Facebook or Twitter sign-in in a web view, and decides
 * where to go after success. An ID login flows through onClick or the keyboard's Done action into
 * doLogin, then LoginManager.requestLogin, and its outcome arrives in handleLoginResult as a
 * "###"-separated string. On code 200, onLoginSuccess saves the credentials, clears the session
 * and registers for push messages, and only the push-registration callback runs goRedirectPage.
 * Social and sign-up web views report back through onActivityResult with request code 272. The
 * isProcessing flag and a shared click timestamp keep a second request from starting while one is
 * running.
 */
package net.cj.cjhv.gs.tving.view.commonview.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.api.OAuthRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.gcm.register.CNGCMRegisterManager;
import net.cj.cjhv.gs.tving.gcm.register.CNGCMRegisterManager.IGCMRegisterListener;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.epg.CNEPGActivity;
import net.cj.cjhv.gs.tving.view.commonview.hellovision.CNCJHVActivity;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.kids.main.CNKidsMainActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.player.local.CNLocalPlayerActivity;

public class CNLoginActivity extends CNActivity {

	/**
	 * True selects login type 10 and the ID hint; false selects type 20 and the e-mail hint.
	 * setLoginType is the only place that flips it.
	 */
	private boolean isCjOneType = true;
	private LoginManager loginManager = null;
	/**
	 * Filled from the "ACTIVITY_RESULT_DATA" extra of request 1001 and reset to -1 at the start of
	 * each doLogin.
	 */
	private int activityResultData = -1;
	/**
	 * Sent to the server with the credentials: 10 or 20 for typed logins, 91 after starting
	 * Facebook sign-in and 92 after starting Twitter sign-in.
	 */
	private int loginType = 10;
	private String redirectActivity = "";
	private String agreementUrl = "";

	private OAuthRequest oauthHelper = null;
	/**
	 * Taken from the fourth segment of a login result. When true, goRedirectPage does not finish,
	 * and openCjHv opens CNCJHVActivity and finishes instead.
	 */
	private boolean keepOpen = false;
	/**
	 * Set when a login starts and cleared on each failure path and in onResume; while true,
	 * onClick ignores every tap.
	 */
	private boolean isProcessing = false;

	/**
	 * Static, so the 800 ms debounce in onClick is shared by every instance of this screen.
	 */
	private static long lastClickTime = 0;

	private RelativeLayout idInputLayout = null;
	private RelativeLayout pwInputLayout = null;
	private RelativeLayout autoLoginLayout = null;
	private LinearLayout facebookLoginLayout = null;
	private LinearLayout twitterLoginLayout = null;

	private Button deleteIdButton = null;
	private Button deletePwButton = null;
	private Button loginButton = null;
	private Button cjOneTypeButton = null;
	private Button emailTypeButton = null;

	private CheckBox autoLoginCheckBox = null;

	private EditText idEditText = null;
	private EditText pwEditText = null;

	private TextView autoLoginText = null;
	private TextView findIdText = null;
	private TextView findPwText = null;
	private TextView joinMemberText = null;

	private ProgressBar progressBar = null;

	/**
	 * Highlights the frame around the field that has focus by swapping the background of its
	 * enclosing layout.
	 */
	private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {

			int viewId = v.getId();
			if (viewId == R.id.LOGIN_ET_ID) {
				idInputLayout.setBackgroundResource(hasFocus ? R.drawable.cmn_textfield_on : R.drawable.cmn_textfield_off);
			} else if (viewId == R.id.LOGIN_ET_PW) {
				pwInputLayout.setBackgroundResource(hasFocus ? R.drawable.cmn_textfield_on : R.drawable.cmn_textfield_off);
			}
		}
	};

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Both fields share this watcher, so the changed field is found by comparing the hash
			// of the changed text with each field's Editable hash.
			int currentFocusHashCode = s.hashCode();
			Button deleteButton = null;

			if (idEditText.getText() != null && currentFocusHashCode == idEditText.getText().hashCode()) {
				deleteButton = deleteIdButton;
			} else if (pwEditText.getText() != null && currentFocusHashCode == pwEditText.getText().hashCode()) {
				deleteButton = deletePwButton;
			}

			boolean isShown = false;
			// The clear button appears only while the field has text. For example, deleting the
			// last character hides it and disables it.
			if (!TextUtils.isEmpty(s) && start > -1) {
				isShown = true;
			}
			deleteButton.setEnabled(isShown);
			deleteButton.setVisibility(isShown ? View.VISIBLE : View.GONE);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			int viewId = v.getId();

			// Next on the ID field only sets the password field as the next focus target. Done on
			// the password field starts a login.
			if (actionId == EditorInfo.IME_ACTION_NEXT && viewId == idEditText.getId()) {
				idEditText.setNextFocusDownId(R.id.LOGIN_ET_PW);
			} else if (actionId == EditorInfo.IME_ACTION_DONE && viewId == pwEditText.getId()) {
				if (validateInput()) {
					loginType = (isCjOneType) ? 10 : 20;
					progressBar.setVisibility(View.VISIBLE);
					doLogin();
				}
			}
			// Returning false leaves the keyboard's own handling of the action in place.
			return false;
		}
	};

	/**
	 * Called by the push-registration manager once registration ends. The redirect runs whether it
	 * succeeded or not.
	 */
	private IGCMRegisterListener gcmListener = new IGCMRegisterListener() {

		@Override
		public void onRegister(boolean isSuccess) {
			Logger.info(">> GCM Register SUCCESS ? " + isSuccess);
			// The manager is a singleton and may call back late, so a finishing screen does
			// nothing.
			if (isFinishing()) {
				return;
			}

			goRedirectPage();
			if (keepOpen) {
				openCjHv();
			}
		}
	};

	boolean loginFlag = false;

	@Override
	protected int getLayoutResId() {
		Logger.debug(">> CNLoginActivity::getLayoutResId()");
		return R.layout.layout_login;
	}

	private void loadRedirectActivity() {
		Logger.debug(">> CNLoginActivity::setIntent()");

		Intent intent = getIntent();
		this.redirectActivity = intent.getStringExtra("RedirectActivity");

		Logger.debug("++ Redirect Activity = " + redirectActivity);
	}

	/**
	 * Checks the space-stripped ID, then the password. Each empty field shows its own dialog
	 * (request codes 11 and 14) and clears isProcessing so the next tap is accepted.
	 */
	private boolean validateInput() {
		String userId = this.getTrimmedId();
		String password = this.getTrimmedPassword();

		if (userId == null || userId.length() == 0) {
			this.showMsgBoxWithText(this, 11, 0, getString(R.string.dialog_description_id_not_entered), "확인", "");
			this.isProcessing = false;
			return false;
		}

		if (password == null || password.length() == 0) {
			this.showMsgBoxWithText(this, 14, 0, getString(R.string.dialog_description_password_not_entered), "확인", "");
			this.isProcessing = false;
			return false;
		}

		return true;
	}

	// Whether leaving this screen should still go through the redirect page
	private boolean needsRedirectOnBack() {
		boolean isSpecificPage = false;
		String setPage;
		Intent intent = getIntent();
		setPage = intent.getStringExtra("setPage");
		// "purchase" and "buy_vodList" come from the "setPage" extra. "MAIN_ACTIVITY_CREATE" comes
		// from the redirect target loaded in initActivity.
		if (!TextUtils.isEmpty(setPage)) {
			if ("purchase".equals(setPage) || "buy_vodList".equals(setPage)) {
				isSpecificPage = true;
			}
		}
		if (!isSpecificPage && "MAIN_ACTIVITY_CREATE".equals(redirectActivity)) {
			isSpecificPage = true;
		}

		return isSpecificPage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.debug(">> CNLoginActivity::onCreate()");
		super.onCreate(savedInstanceState);

		this.setupActionBar();

		initViews();
		bindListeners();
		initActivity();
		AnalyticsTracker.sendPageView("/user/login.tving");
	}

	@Override
	protected void setupActionBar() {
		super.setupActionBar();
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setTitle(getString(R.string.login_top_title));
	}

	@Override
	protected void onDestroy() {
		Logger.debug(">> CNLoginActivity::onDestroy()");
		// CNGCMRegisterManager is a singleton, so the listener is detached here to keep it from holding this
		// activity or calling back after it is destroyed.
		CNGCMRegisterManager.getInstance().setGCMRegisterListener((IGCMRegisterListener) null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Logger.debug(">> CNLoginActivity::onPause()");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Logger.debug(">> CNLoginActivity::onResume()");

		// Returning from another screen, such as a web view, re-enables taps that a started login
		// may have blocked.
		if (this.isProcessing) {
			this.isProcessing = false;
		}

		EventTracker.track("로그인");
		super.onResume();
	}

	@Override
	protected void onStart() {
	    Logger.debug(">> CNLoginActivity::onStart()");
	    super.onStart();
	    AnalyticsTracker.startSession();
	    AnalyticsTracker.sendView("/tvinglogin/login");
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsTracker.endSession();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.debug(">> CNLoginActivity::onNewIntent()");
		// The new intent replaces the old one before re-initialising, so the redirect target and
		// "setPage" are read from it. Login type goes back to 10 and auto-login is checked again.
		setIntent(intent);

		this.initViews();
		this.bindListeners();
		this.initActivity();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.debug(">> CNLoginActivity::onActivityResult()");

		// Request 1001 only stores the result value. Requests 272 and 472 are the web views
		// started from this class.
		if (requestCode == 1001) {
			if (data != null) {
				this.activityResultData = data.getIntExtra("ACTIVITY_RESULT_DATA", -1);
			}
		} else if (requestCode == 217) {
			// Request 217 passes success straight back to the caller.
			this.setResult(RESULT_OK);
			this.finish();
		} else if (requestCode == 272) {
			// For a sign-up or social sign-in web view, result code 372 means the server session
			// exists. User info is then fetched with the token saved under "TVING_TOKEN" and the
			// optional "CUST_TYPE".
			if (resultCode == 372) {
				String id = PrefUtil.getString("TVING_TOKEN");

				if (data != null) {
					String custType = data.getStringExtra("CUST_TYPE");
					this.loginManager.setCustType(custType);
				}

				this.loginManager.requestUserInfo(501, id);
			} else {
				// Any other result from those web views ends the attempt, so the spinner shown by
				// the Facebook and Twitter taps is hidden.
				this.progressBar.setVisibility(View.GONE);
			}
		} else if (requestCode == 472 && resultCode == RESULT_OK) {
			// After the user accepts the agreements (request 472), the same login is retried with
			// the still-filled fields.
			this.doLogin();
		}
	}

	@Override
	public void onBackPressed() {
		if (this.needsRedirectOnBack()) {
			this.goRedirectPage();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		if (this.needsRedirectOnBack()) {
			this.goRedirectPage();
		} else {
			this.finish();
		}

		// Both branches either redirect or finish this screen.
		return false;
	}

	@Override
	public void onClick(View v) {
		Logger.debug(">> CNLoginActivity::onClick()");
		// Taps within 800 ms of the previous accepted tap are dropped. For example, with the last
		// tap at 10,000 ms, a tap at 10,500 ms is ignored and one at 10,900 ms is handled.
		long now = System.currentTimeMillis();
		if ((now - lastClickTime) < 800) {
			return;
		}
		lastClickTime = now;

		if (this.isProcessing) {
			return;
		}

		int viewId = v.getId();
		switch (viewId) {
		case R.id.LOGIN_BTN_DELETE_ID: {
			this.idEditText.setText("");
			this.idEditText.requestFocus();
			ViewUtil.updateView(this.deleteIdButton);
			break;
		}
		case R.id.LOGIN_BTN_DELETE_PW: {
			this.pwEditText.setText("");
			this.pwEditText.requestFocus();
			ViewUtil.updateView(this.deletePwButton);
			break;
		}
		case R.id.LOGIN_CB_AUTO_LOGIN:
		case R.id.LOGIN_TV_AUTO_LOGIN:
		case R.id.LOGIN_RL_CHECK_AUTOLOGIN:
			boolean isChecked = this.autoLoginCheckBox.isChecked();
			this.autoLoginCheckBox.setChecked(!isChecked);
			break;
		// Both buttons pass the current flag, and setLoginType inverts it, so each press switches
		// type. Only the button for the inactive type is enabled.
		case R.id.LOGIN_BTN_TYPE_CJONE: {
			this.setLoginType(this.isCjOneType);
			break;
		}
		case R.id.LOGIN_BTN_TYPE_EMAIL: {
			this.setLoginType(this.isCjOneType);
			break;
		}
		case R.id.LOGIN_TV_FIND_ID: {
			this.openFindId();
			break;
		}
		case R.id.LOGIN_TV_FIND_PW: {
			this.openFindPassword();
			break;
		}
		case R.id.LOGIN_BTN_LOGIN:

			// The flag is set before doLogin; validation and network failures inside doLogin clear
			// it again.
			this.isProcessing = true;
			loginType = (this.isCjOneType) ? 10 : 20;

			this.doLogin();
			break;

		case R.id.LOGIN_TV_JOIN_MEMBER: {
			this.openJoinMember();
			break;
		}

		case R.id.LOGIN_LL_FACEBOOK_LOGIN: {
			this.loginWithFacebook();
			// The spinner stays up until the web view returns to onActivityResult with request
			// code 272.
			progressBar.setVisibility(View.VISIBLE);
			break;
		}
		case R.id.LOGIN_LL_TWITTER_LOGIN: {
			this.loginWithTwitter();
			progressBar.setVisibility(View.VISIBLE);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void handleLoginResult(String param) {
		Logger.debug(">> CNLoginActivity::onUpdateView()");
		Logger.debug("++ Param = " + param);

		// The spinner is hidden for every result, including a null one.
		if (progressBar.isShown()) {
			progressBar.setVisibility(View.GONE);
		}

		if (param == null) {
			this.isProcessing = false;
			return;
		}

		Logger.debug("++ strParam : " + param);
		// Result format: code###message[###agreementUrl###keepOpen]
		String[] values = param.split("###");
		String responseCode = "";
		String responseMsg = "";

		if (values != null) {
			if (values.length > 0) {
				responseCode = values[0];
			}

			if (values.length >= 2) {
				responseMsg = values[1];
			}
		}

		// keepOpen changes only when exactly four segments arrive; otherwise it keeps its previous
		// value.
		if (values.length == 4) {
			this.keepOpen = TextUtils.isEmpty(values[3]) ? false : values[3].equals("true");
		}

		// On success, the method returns before the keepOpen check; keepOpen is applied later by
		// the push-registration callback.
		if (responseCode.equals("200")) {
			this.onLoginSuccess();
			return;
		} else if (responseCode.equals("302")) {
			// Code 302 means agreements must be accepted. The third segment holds their URL, used
			// by openAgreements if the user confirms dialog 15. For example, "302###msg###url"
			// stores "url".
			if (values.length >= 3) {
				this.agreementUrl = values[2];
			}

			this.showMsgBoxWithText(this, 15, 22, responseMsg, "취소", "확인");
			return;
		} else if (responseCode.equals("404")
				|| responseCode.equals("400")
				|| responseCode.equals("401")) {
			// These three codes all get the same wrong-credentials message, whatever text the
			// server sent.
			this.showMsgBoxWithText(this, 0, 0, getString(R.string.login_miss_enter_login_info), "확인", "");
			isProcessing = false;
		} else {
			// Other codes show the server's message only when it is non-empty. With an empty
			// message, isProcessing stays set until onResume.
			if(!TextUtils.isEmpty(responseMsg)) {
				this.showMsgBoxWithText(this, 0, 0, responseMsg, "확인", "");
				this.isProcessing = false;
			}
		}

		// Failure results that carried keepOpen "true" still leave for CNCJHVActivity.
		if (this.keepOpen) {
			this.openCjHv();
		}
	}

	@Override
	public void onDialogResult(int requestCode, int resultCode) {
		super.onDialogResult(requestCode, resultCode);

		switch (requestCode) {
		// Dialog -1 confirmed means the session is cleared, the redirect target is re-read, and
		// the screen leaves through it.
		case -1:
			if (resultCode == -1) {
				this.clearSession();
				this.loadRedirectActivity();
				this.goRedirectPage();
			}
			break;

		// Confirming dialog 15 opens the agreement page. Either answer re-enables taps.
		case 15:
			if (resultCode == 15) {
				this.openAgreements();
			}

			this.isProcessing = false;
			break;
		case 3:
			if (resultCode == 3) {
				this.loadRedirectActivity();
				this.goRedirectPage();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		Logger.debug(">> CNLoginActivity::initResources()");

		// Must run before bindListeners and initActivity, which use these fields without null
		// checks.
		this.idInputLayout = (RelativeLayout)this.findViewById(R.id.LOGIN_RL_INPUT_ID);
		this.pwInputLayout = (RelativeLayout)this.findViewById(R.id.LOGIN_RL_INPUT_PASSWORD);
		this.autoLoginLayout = (RelativeLayout)this.findViewById(R.id.LOGIN_RL_CHECK_AUTOLOGIN);
		this.facebookLoginLayout = (LinearLayout)this.findViewById(R.id.LOGIN_LL_FACEBOOK_LOGIN);
		this.twitterLoginLayout = (LinearLayout)this.findViewById(R.id.LOGIN_LL_TWITTER_LOGIN);

		this.findIdText = (TextView)this.findViewById(R.id.LOGIN_TV_FIND_ID);
		this.findPwText = (TextView)this.findViewById(R.id.LOGIN_TV_FIND_PW);
		this.joinMemberText = (TextView)this.findViewById(R.id.LOGIN_TV_JOIN_MEMBER);
		this.autoLoginText = (TextView)this.findViewById(R.id.LOGIN_TV_AUTO_LOGIN);

		this.idEditText = (EditText)this.findViewById(R.id.LOGIN_ET_ID);
		this.pwEditText = (EditText)this.findViewById(R.id.LOGIN_ET_PW);
		this.autoLoginCheckBox = (CheckBox)this.findViewById(R.id.LOGIN_CB_AUTO_LOGIN);

		this.cjOneTypeButton = (Button)this.findViewById(R.id.LOGIN_BTN_TYPE_CJONE);
		this.emailTypeButton = (Button)this.findViewById(R.id.LOGIN_BTN_TYPE_EMAIL);
		this.deleteIdButton = (Button)this.findViewById(R.id.LOGIN_BTN_DELETE_ID);
		this.deletePwButton = (Button)this.findViewById(R.id.LOGIN_BTN_DELETE_PW);
		this.loginButton = (Button)this.findViewById(R.id.LOGIN_BTN_LOGIN);

		this.progressBar = (ProgressBar) this.findViewById(R.id.login_progress);
	}

	@Override
	protected void bindListeners() {
		Logger.debug(">> CNLoginActivity::initListener()");

		// The auto-login checkbox itself is not given this listener here.
		this.autoLoginLayout.setOnClickListener(this);

		this.facebookLoginLayout.setOnClickListener(this);
		this.twitterLoginLayout.setOnClickListener(this);

		this.findIdText.setOnClickListener(this);
		this.findPwText.setOnClickListener(this);
		this.joinMemberText.setOnClickListener(this);
		this.autoLoginText.setOnClickListener(this);

		this.cjOneTypeButton.setOnClickListener(this);
		this.emailTypeButton.setOnClickListener(this);
		this.deleteIdButton.setOnClickListener(this);
		this.deletePwButton.setOnClickListener(this);
		this.loginButton.setOnClickListener(this);

		this.idEditText.setOnEditorActionListener(this.editorActionListener);
		this.pwEditText.setOnEditorActionListener(this.editorActionListener);
	}

	@Override
	protected void initActivity() {
		Logger.debug(">> CNLoginActivity::initActivity()");

		// A new OAuthRequest and LoginManager are built on each call, including from onNewIntent.
		this.oauthHelper = new OAuthRequest(this);

		this.idEditText.setOnFocusChangeListener(this.focusChangeListener);
		this.idEditText.addTextChangedListener(this.textWatcher);
		this.idEditText.clearFocus();

		this.pwEditText.setOnFocusChangeListener(this.focusChangeListener);
		this.pwEditText.addTextChangedListener(this.textWatcher);
		this.pwEditText.clearFocus();

		this.loginManager = new LoginManager(this);

		// Auto-login starts checked; onLoginSuccess stores its state as "AUTO_LOGIN" Y or N.
		autoLoginCheckBox.setChecked(true);

		this.loadRedirectActivity();
		// Passing false makes isCjOneType true, so a fresh screen starts on login type 10 with the
		// ID hint.
		this.setLoginType(false);
	}

	private void openFindId() {
		Logger.debug(">> CNLoginActivity::findID()");

		// A local value from the current flag is used here, not the loginType field.
		int loginType = (this.isCjOneType) ? 10 : 20;
		String url = UrlBuilder.getFindIdUrl(loginType);

		Intent intent = new Intent(CNLoginActivity.this, CNWebViewActivity.class);
		intent.putExtra("setURL", url);
		intent.putExtra("setTitle", "아이디 찾기");
		intent.putExtra("setPage", "FindId");
		// Code reading this extra must use the key exactly as spelled here.
		intent.putExtra("loingtype", loginType);
		startActivity(intent);
	}

	private void openFindPassword() {
		Logger.debug(">> CNLoginActivity::findPassword()");

		int loginType = (this.isCjOneType) ? 10 : 20;
		String url = UrlBuilder.getFindPasswordUrl(loginType);

		Intent intent = new Intent(CNLoginActivity.this, CNWebViewActivity.class);
		intent.putExtra("setURL", url);
		intent.putExtra("setTitle", "패스워드 찾기");
		intent.putExtra("setPage", "FindPassword");
		intent.putExtra("loingtype", loginType);
		startActivity(intent);
	}

	private void openAgreements() {
		Logger.debug(">> CNLoginActivity::findPassword()");

		Intent intent = new Intent(CNLoginActivity.this, CNWebViewActivity.class);
		// Uses the URL stored from the last 302 result. Request 472 lets onActivityResult retry
		// the login on success.
		intent.putExtra("setURL", this.agreementUrl);
		intent.putExtra("setTitle", "약관동의");
		intent.putExtra("setPage", "Agreements");
		this.startActivityForResult(intent, 472);
	}

	private void openJoinMember() {
		Logger.debug(">> CNLoginActivity::joinMember()");

		// All WebView cookies are dropped before the sign-up page loads, so it opens without an
		// existing web session.
		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
		try {
			// Blocks the calling thread for 300 ms after the cookie removal; an interruption is
			// ignored.
			Thread.sleep(300);
		} catch (Exception e) {

		}

		// Uses the loginType field, so the URL follows whichever type was set last, including 91
		// or 92 after a social attempt.
		String url = UrlBuilder.getJoinMemberUrl(this.loginType);

		Intent intent = new Intent(CNLoginActivity.this, CNWebViewActivity.class);
		intent.putExtra("setURL", url);
		intent.putExtra("setTitle", "회원 가입");
		intent.putExtra("setPage", "JoinMember");
		this.startActivityForResult(intent, 272);
	}

	private void doLogin() {
		Logger.debug(">> CNLoginActivity::login()");

		// Validation failures return before any request, and isProcessing is already cleared
		// there.
		this.activityResultData = -1;
		if (!validateInput()) {
			return;
		}

		// Without a connection, dialog 6 is shown, the spinner is hidden, and taps are re-enabled.
		if (!NetworkUtil.isNetworkConnected(this.getApplicationContext())) {
			this.showMsgBoxWithText(this, 6, 0, getString(R.string.dialog_network_disconnected), "확인", "");
			progressBar.setVisibility(View.GONE);
			this.isProcessing = false;
			return;
		}

		// Hides the keyboard only when the input method is active, so the spinner and any later
		// dialog are not covered.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(idEditText.getWindowToken(), 0);
		}

		progressBar.setVisibility(View.VISIBLE);
		// Code 501 is the same request code used for the user-info request after a social sign-in.
		this.loginManager.requestLogin(501, getTrimmedId(), getTrimmedPassword(), this.loginType);
	}

	private void loginWithFacebook() {
		Logger.debug(">> CNLoginActivity::loginFacebook()");

		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
		try {
			Thread.sleep(300);
		} catch (Exception e) {

		}

		// The Facebook URL comes from OAuthRequest, and the Twitter URL from UrlBuilder.
		String url = this.oauthHelper.getLoginUrl("facebook", "tvingapp");
		Intent intent = new Intent(CNLoginActivity.this, CNWebViewActivity.class);
		intent.putExtra("setURL", url);
		intent.putExtra("setTitle", "Facebook 로그인");
		intent.putExtra("setPage", "LoginFacebook");
		this.startActivityForResult(intent, 272);
		// Set after the web view starts, so onLoginSuccess saves type 91 for this sign-in.
		this.loginType = 91;
	}

	private void loginWithTwitter() {
		Logger.debug(">> CNLoginActivity::loginTwitter()");

		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
		try {
			Thread.sleep(300);
		} catch (Exception e) {

		}

		String url = UrlBuilder.getSnsLoginUrl("twitter", "tvingapp");
		Intent intent = new Intent(CNLoginActivity.this, CNWebViewActivity.class);
		intent.putExtra("setURL", url);
		intent.putExtra("setTitle", "Twitter 로그인");
		intent.putExtra("setPage", "LoginTwitter");
		this.startActivityForResult(intent, 272);
		// As with Facebook, the type is set to 92 once the Twitter web view starts.
		this.loginType = 92;
	}

	/**
	 * The argument is the current flag, which is inverted. For example, true gives isCjOneType
	 * false, loginType 20, the type-10 button enabled and unselected, and the e-mail hint.
	 */
	private void setLoginType(boolean isCjOneId) {
		this.isCjOneType = !isCjOneId;

		loginType = (this.isCjOneType) ? 10 : 20;

		// The active type's button is disabled and selected, so it cannot be pressed again.
		this.cjOneTypeButton.setEnabled(!this.isCjOneType);
		this.cjOneTypeButton.setSelected(this.isCjOneType);
		this.emailTypeButton.setEnabled(this.isCjOneType);
		this.emailTypeButton.setSelected(!this.isCjOneType);

		// This is checked for null, unlike the two buttons above, which must already be found.
		if (this.idEditText != null) {
			this.idEditText.setHint((this.isCjOneType) ? R.string.login_hint_id : R.string.login_hint_id_email);
		}
	}

	private String getTrimmedId() {
		String userId = "";

		if (idEditText != null) {
			userId = (idEditText.getText() == null) ? "" : idEditText.getText().toString();
			// Every space is removed, not only those at the ends, and the cleaned text is written
			// back. For example, "ab c" becomes "abc" in the field.
			String strTrim = userId.replaceAll(" ", "");
			if (!strTrim.equals(userId)) {
				idEditText.setText(strTrim);
				idEditText.invalidate();
			}
			userId = strTrim;
		}

		return userId;
	}

	private String getTrimmedPassword() {
		String password = "";

		if (pwEditText != null) {
			password = (pwEditText.getText() == null) ? "" : pwEditText.getText()
					.toString();
			// Spaces inside the password are removed and written back to the field as well, so "p
			// w" is sent as "pw".
			String strTrim = password.replaceAll(" ", "");
			if (!strTrim.equals(password)) {
				pwEditText.setText(strTrim);
				pwEditText.invalidate();
			}
			password = strTrim;
		}

		return password;
	}

	private void onLoginSuccess() {
		Logger.debug(">> CNLoginActivity::loginSuccess()");

		// If getting the cast manager throws, the exception is logged and the casting check is
		// skipped.
		CastV3Manager castV3Mgr = null;
		try {
			castV3Mgr = CastV3Manager.getInstance(this);
		} catch (Exception e) {
			Logger.info(e.getMessage());
		}

		if (castV3Mgr != null) {
			if (castV3Mgr.getCurrentSession() != null) {
				castV3Mgr.stopCasting();
			}
		}

		// Saves the field values with the current loginType, which is 91 or 92 when a social
		// sign-in set it.
		this.loginManager.saveLoginInfo(getTrimmedId(), getTrimmedPassword(), this.loginType);

		if (this.autoLoginCheckBox.isChecked()) {
			PrefUtil.putString("AUTO_LOGIN", "Y");
		} else {
			PrefUtil.putString("AUTO_LOGIN", "N");
		}

		// Redirection is not done here; it happens in gcmListener once registration reports back.
		this.clearSession();
		this.registerGcm();
	}

	private void registerGcm() {
		Logger.info(">> REGISTER GCM!!");

		// Sets both the activity and the listener on the shared manager before register();
		// onDestroy removes the listener.
		CNGCMRegisterManager gcmManager = CNGCMRegisterManager.getInstance();
		gcmManager.setCurrentActivity(this);
		gcmManager.setGCMRegisterListener(this.gcmListener);
		gcmManager.register();
	}

	private void goRedirectPage() {
		Logger.debug(">> CNLoginActivity::goRedirectPage()");

		Logger.debug("++ Redirect Page = " + redirectActivity);
		// Each known target either opens a next screen or only sets RESULT_OK for the caller. The
		// final check then finishes this screen unless keepOpen is set.
		if (redirectActivity != null) {

			if (redirectActivity.equals("CNPurchaseActivity")) {
				Logger.debug("++ CNPurchaseActivity) + goIntentPurchase= " + redirectActivity);

				Intent goIntentPurchase = new Intent(CNLoginActivity.this, CNWebViewActivity.class);
				goIntentPurchase.putExtra("setURL", UrlBuilder.getPurchaseUrl());
				goIntentPurchase.putExtra("setTitle", "이용권/캐쉬 구매");
				goIntentPurchase.putExtra("setPage", "purchase");
				startActivity(goIntentPurchase);
			} else if (redirectActivity.equals(CNDetailActivity.class.getName())) {
				this.setResult(RESULT_OK);
			} else if (redirectActivity.equals("CNOldMainActivity")) {
				this.finish();
			} else if (redirectActivity.equals("MAIN_ACTIVITY_CREATE")) {
				Intent intent = new Intent(this, CNMainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(intent);
			} else if (redirectActivity.equals("CNMyTvingActivity")) {
				Logger.debug("++ go to CNMyTvingActivity = ok");
				Intent goIntentMyTving = new Intent(CNLoginActivity.this, CNMyTvingActivity.class);
				goIntentMyTving.putExtra("setDownload", "N");
				goIntentMyTving.putExtra("RedirectActivity", "CNOldMainActivity");
				startActivity(goIntentMyTving);
			} else if (redirectActivity.equals("CNPlayerActivity")) {
				this.setResult(RESULT_OK);
			} else if (redirectActivity.equals("CNBeginnerguide_Logo")) {

				Logger.debug("++ Redirect page = BEGINNERGUIDE_ACTIVITY");
				this.setResult(RESULT_OK);
			} else if (redirectActivity.equals(CNWebViewActivity.class.getName())) {
				Intent intent = new Intent(this, CNWebViewActivity.class);
				if (this.getIntent() != null) {
					intent.putExtras(this.getIntent().getExtras());
				}
				startActivity(intent);
			} else if (redirectActivity.equals("CNSettingActivity")) {
				if (LoginManager.isLoggedIn()) {
					this.setResult(RESULT_OK);
				}

				if (!this.keepOpen) {
					this.finish();
				}
			} else if (redirectActivity.equals(CNCJHVActivity.class.getName())) {
				this.setResult(RESULT_OK);
			} else if (redirectActivity.equals(CNSocialProfileActivity.class.getName())) {
				this.setResult(RESULT_OK);
			} else if (redirectActivity.equals(CNEPGActivity.class.getName())) {
				this.setResult(RESULT_OK);
			} else if (redirectActivity.equals(CNLocalPlayerActivity.class.getName())) {
				this.setResult(RESULT_OK);
			} else if ( redirectActivity.equals(CNKidsMainActivity.class.getName())) {
				this.setResult(RESULT_OK);
			} else {
				Logger.debug("++ go to CNMyTvingActivity : ok");
			}

		} else {
			Logger.debug("++ m_strActivity is null, go to  CNMyTvingActivity");
		}
		// A null or unknown target only logs, so the screen just finishes here unless keepOpen is
		// set.
		if (!this.keepOpen) {
			this.finish();
		}
	}

	/**
	 * Ends the flow in CNCJHVActivity; used when the result's keepOpen segment is "true".
	 */
	private void openCjHv() {
		this.startActivity(new Intent(this, CNCJHVActivity.class));
		this.finish();
	}

	/**
	 * Delegates to UserUtils; used after a successful login and when dialog -1 is confirmed.
	 */
	private void clearSession() {
		UserUtils.clearSession((Context) this);
	}
}
