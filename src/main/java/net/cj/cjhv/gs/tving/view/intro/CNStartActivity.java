/*
 * Entry activity that decides where a launch goes and then finishes or hands off. initActivity
 * wraps the launching intent in CNIntentManager: a URL-scheme launch goes to checkAction, which
 * branches on the action host, and a plain launch goes to checkLaunchReset. checkLaunchReset
 * either forwards the launch data to the intro screen, or sets restartPending and finishes, so
 * that onDestroy relaunches this activity as a fresh launcher start. The web and theme paths
 * decode parameters, pick between the app's web view and an outside VIEW intent, and record a push
 * page view.
 */
package net.cj.cjhv.gs.tving.view.intro;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Map;

import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.consts.SCHEMES;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.intro.urlscheme.CNIntentManager;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HostPolicy;

public class CNStartActivity extends CNActivity {

	/**
	 * Set only by goMainRestart and read only in onDestroy, so the relaunch waits until this
	 * instance has been destroyed.
	 */
	private boolean	restartPending = false;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.log(">> oncreate()");

		// init views
		initViews();

		// init data
		initData();

		// init activity
		initActivity();
		
        FacebookSdk.publishInstallAsync(this, "YOUR_FACEBOOK_APP_ID");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (restartPending) {
			goRestartActivity();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Paired with activityStop in onStop, so tracking covers the span in which the activity is
		// started.
		AnalyticsTracker.activityStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		AnalyticsTracker.activityStop();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initActivity() {
		Logger.log(">> CNStartActivity::initActivity()");

		Intent mgrIntent = this.getIntent();
		Logger.log("++ Scheme = " + mgrIntent.getScheme());
		
		CNIntentManager urlSchemeParser = new CNIntentManager(mgrIntent);
		
		if (urlSchemeParser.hasUrlScheme()) {	// URL Scheme 으로 실행된것이냐?
			Logger.log("++ Start on URL Scheme");
		
			checkAction(urlSchemeParser, mgrIntent);
		} else {
			Logger.log("++ Normal Start");
			
			// For example, with isLaunchingResetTaskIfNeeded true the intro starts with the launch
			// data; with false, this activity finishes and is relaunched from onDestroy.
			checkLaunchReset(urlSchemeParser);
		}
	}

	private void checkLaunchReset(CNIntentManager scheme) {
		boolean isLaunchReset = scheme.isLaunchingResetTaskIfNeeded();

		Logger.log(">> checkLaunchingResetTaskIfNeeded() " + isLaunchReset);

		if (isLaunchReset) {
			goIntro(scheme);
		} else {
			goMainRestart();
		}
	}

	private void goIntro(CNIntentManager scheme) {
		Logger.log(">> goIntroActivity()");

		Intent intent = new Intent(this, CNIntroActivity.class);
		// Marks the intro so it is cleared from the task when the task is reset, such as on a
		// later launcher start with a reset flag.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		
		// The intent returned by setIntentData is the one started, not the local intent built
		// above.
		Intent cbIntent = scheme.setIntentData(intent);
		
		startActivity(cbIntent);
		finish();
	}
	
	private void goMainRestart() {
		Logger.log(">> goMainRestart()");
		
		// The flag must be set before finish so that onDestroy sees it.
		restartPending = true;
		finish();				// 일단 종료
	}
	
	private void goRestartActivity() {
		Logger.log(">> goRestartActivity()");

		// Builds the same intent a launcher tap would send: ACTION_MAIN, CATEGORY_LAUNCHER, this
		// class, NEW_TASK and RESET_TASK_IF_NEEDED. It carries no data URI.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(new ComponentName(this, CNStartActivity.class));
		intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_NEW_TASK);
		
		startActivity(intent);
	}
	
	private void checkAction(CNIntentManager urlSchemeParser, Intent intent) {
		Logger.log(">> CNStartActivity::checkAction()");
		Logger.log("++ mgrIntent.getDataMapToString() = " + urlSchemeParser.getParamsMapString());
		Logger.log("++ mgrIntent.getDataMap() = " + urlSchemeParser.getParamsMap());

		// Stays true unless the login action came from the widget; only in that case does this
		// method finish the activity after starting login.
		boolean actionFinished = true;
		
		// Defaults used by the play branch; a missing or unknown type leaves contentType at -1 and
		// contentCode as an empty string.
		int contentType = -1;
		String contentCode = "";
		String contentOrientation = "";
		String actionTag = urlSchemeParser.getActionHost();
		if ("login".equals(actionTag)) {
			Logger.log("-- Action = " + urlSchemeParser.getActionHost());

			Intent newIntent = new Intent(this, CNLoginActivity.class);
			
			String widgetStart = intent.getStringExtra("CNWidget.KEY_FROM_WIDGET");
			// A widget start ("Y" in the extra) skips both the launch-reset check and the redirect
			// extra.
			if (!TextUtils.isEmpty(widgetStart) && "Y".equals(widgetStart)) {
				actionFinished = false;
			} else {
				checkLaunchReset(urlSchemeParser);
				
				// TODO 로그인 완료 후 돌아갈 엑티비티를 어떻게 지정할 것인지 
				newIntent.putExtra("RedirectActivity", "CNMyTvingActivity");
			}
			
			startActivity(newIntent);
			if (!actionFinished)
				finish();
			
		} else if ("recommend".equals(actionTag)) {
		} else if ("theme".equals(actionTag)) {
			Logger.log("-- Action = " + actionTag);

			handleTheme(urlSchemeParser);
		} else if ("web".equals(actionTag)) {
			Logger.log("-- Action = " + actionTag);

			handleWeb(urlSchemeParser);
		} else if ("live".equals(actionTag)) {
			// 실시간
			checkLaunchReset(urlSchemeParser);

			Logger.log("-- Action = " + urlSchemeParser.getActionHost());

			if ("all".equals(urlSchemeParser.getParamsMap().get("sort"))) {
			} else if ("use".equals(urlSchemeParser.getParamsMap().get("sort"))) {
			} else if ("free".equals(urlSchemeParser.getParamsMap().get("sort"))) {
			} else if ("fan".equals(urlSchemeParser.getParamsMap().get("sort"))) {
			}

		} else if ("vod".equals(actionTag)
				|| "movie".equals(actionTag)
				|| "free".equals(actionTag)) {
		} else if ("play".equals(actionTag)) {

			String widgetStart = intent.getStringExtra("CNWidget.KEY_FROM_WIDGET");
			// Any value other than "Y", or no value, runs the launch-reset check before playback.
			if (TextUtils.isEmpty(widgetStart) || !"Y".equals(widgetStart))
				checkLaunchReset(urlSchemeParser);
			
			Logger.log("-- Action = " + urlSchemeParser.getActionHost());

			Map<String, String> resultMap = urlSchemeParser.getParamsMap();
			// With a null map, the defaults above reach the player unchanged.
			if (resultMap != null) {
				contentCode = resultMap.get("cd");

				String type = resultMap.get("type");
				
				contentOrientation = resultMap.get("orientation");
				
				// Maps the type parameter to an integer: "ch" gives 0, "ep" 1, "mv" 2, and "scp"
				// or "scl" 3; for example, type=mv with cd=X starts the player with type 2 and
				// code X.
				if ("ch".equals(type)) {
					// 채널
					contentType = 0;
				} else if ("ep".equals(type)) {
					// VOD
					contentType = 1;
				} else if ("mv".equals(type)) {
					// M-VOD
					contentType = 2;
				} else if ("scp".equals(type)
						|| "scl".equals(type)) {
					contentType = 3;
				}		
				
			}
			
			// these types are opened without the player
			if (contentType == 3) {
				// ContentLauncher gets only the content code; the orientation value is unused on
				// this path.
				ContentLauncher.launch(this, contentCode);
			} else {
				Intent newIntent = new Intent(this, CNPlayerActivity.class);
				newIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
				newIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
				
				newIntent.putExtra("RedirectActivity", "CNOldMainActivity");				
				// Only the exact value "landscape" adds the sensor-landscape orientation extra;
				// for any other value, the player gets no orientation extra.
				if (contentOrientation != null && !contentOrientation.isEmpty() 
						&& ("landscape".equals(contentOrientation)))
					newIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				
				startActivity(newIntent);				
			}
			
			// Runs on both the ContentLauncher and the player paths, so this activity always ends
			// after a play action.
			finish();
		} else if ("search".equals(actionTag)) {
		} else if ("my".equals(actionTag)) {
			// MY TVING
		} else if ("schedule".equals(actionTag)) {

		} else if ("event".equals(actionTag)) {
			// 이벤트
		} else if ("packagelist".equals(actionTag)) {
			// 상품리스트
		} else if ("set".equals(actionTag)) {
			// 설정
		} else if ("web".equals(actionTag)) {
		} else {
			// Action hosts not listed above fall back to the plain-launch handling.
			checkLaunchReset(urlSchemeParser);
		}
	}
	
	private void handleWeb(CNIntentManager urlSchemeParser) {
		// A null parser falls back to opening the main activity.
		if (urlSchemeParser != null) {
			goWebLink(urlSchemeParser);
		} else {
			goMainActivity();
		}
	}

	private void handleTheme(CNIntentManager urlSchemeParser) {
		if (urlSchemeParser != null) {
			goThemeActivity(urlSchemeParser.getParamsMap(), urlSchemeParser);
		} else {
			goMainActivity();
		}		
	}

	private void goWebLink(CNIntentManager urlSchemeParser) {
		Logger.log(">> CNSchemeActivity::goWebLink()");

		// The url parameter is percent-decoded and given a scheme by decodeUrl; a missing or blank
		// value opens the main activity instead.
		String webUrl = urlSchemeParser.getParamsMap().get("url");
		Logger.log("++ URL = " + webUrl);
		
		if (webUrl != null && webUrl.trim().length() > 0) {
			webUrl = decodeUrl(webUrl);
			Logger.log("++ Decoded URL = " + webUrl);

			// "out" sends the URL to a VIEW intent; "in" checks the host first; any other type
			// value starts nothing.
			if ("out".equals(urlSchemeParser.getParamsMap().get("type"))) {
				goWebViewInApp(webUrl);
				finish();
			} else if ("in".equals(urlSchemeParser.getParamsMap().get("type"))) {
				// only the service's own pages open in the app's web view; another site's page opens in the browser, as "out"
				Uri uri = Uri.parse(webUrl);
				if (new HostPolicy().isAllowed(uri.getScheme(), uri.getHost())) {
					openWrappedWebView(webUrl);
				} else {
					goWebViewInApp(webUrl);
				}
			}
		} else {
			goMainActivity();
		}		
	}
	
	private void goThemeActivity(HashMap<String, String> map, CNIntentManager urlSchemeParser) {
		Logger.log(">> CNStartActivity::goThemeActivity()");

		AnalyticsTracker.trackPage("/tvingstart/push");

		// Reads the theme code and the title through fixed indexes into SCHEMES.URL_KEYS.
		String themeCode = map.get(SCHEMES.URL_KEYS[2]);
		Logger.log("++ cd = " + themeCode);
		
		String title = map.get(SCHEMES.URL_KEYS[10]);
		Logger.log("++ Title = " + title);
		
		JSONObject json = new JSONObject();
		// The title is added only together with a theme code, so the JSON stays empty when there
		// is no code.
		if (themeCode != null && themeCode.length() > 0) {
			try {
				json.put("theme_cd", themeCode);
				
				if (title != null && title.trim().length() > 0) {
					json.put("title", title);
				}
			} catch (JSONException e) {
				Logger.log("++ JSONException e = " + e);
			}
		}
		
		Intent intent;
		int length = json.length();
		Logger.log("++ Length = " + length);
		// A length above zero means theme_cd is present, and only then does the web view get the
		// CurrentData extra.
		if (length > 0) {
			intent = new Intent(this, CNWebViewActivity.class);
			intent.putExtra("CurrentData",
					json.toString());
		} else {
			intent = new Intent(this, CNWebViewActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Class.toString gives "class " followed by the fully qualified name, and that string is
		// what goes into the extra.
		intent.putExtra("BackActivity",
				CNMainActivity.class.toString());
		
		startActivity(intent);
		finish();
	}
	
	private void goMainActivity() {
		Logger.log(">> CNStartActivity::mainStartActivity");

		Intent intent = new Intent(this, CNMainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void goWebViewInApp(String url) {
		Logger.log(">> CNStartActivity::goWebViewInApp");
		Logger.log("++ Url = " + url);
		
		AnalyticsTracker.trackPage("/tvingstart/push");

		Uri uri = Uri.parse(url);
		if (uri != null) {
			try {
				// The VIEW intent lets the system pick a handler for the URI, such as a browser.
				Intent i = new Intent("android.intent.action.VIEW", uri);
				// The main activity is started before the viewer, so it sits beneath the viewer in
				// the back stack.
				goMainActivity();
				startActivity(i);

				finish();
			} catch (Exception e) {
				finish();
			}
		} else {
			goMainActivity();
		}
	}
	
	private String decodeUrl(String url) {
		Logger.log(">> CNSchemeActivity::decodeUrl()");
		Logger.log("++ URL = " + url);
		
		// URL처리
		String decodedUrl = Uri.decode(url);
		Logger.log("-- Decoded URL = "+ decodedUrl);
		
		if (decodedUrl != null) {
			if (!decodedUrl.startsWith("http://") && !decodedUrl.startsWith("https://")) {
				decodedUrl = "http://" + decodedUrl;
			}
		} else {
			decodedUrl = "";
		}
		
		return decodedUrl;
	}

	/**
	 * Opens the app's web view in wrapping mode on the URL built by PriceFormatter.makeUrl, with
	 * the main activity as the back target. Unlike the other launch paths, it does not call
	 * finish.
	 */
	public void openWrappedWebView(String setParamURL) {

		String chUrl = setParamURL;

		Intent intent = new Intent(this, CNWebViewActivity.class);

		intent.putExtra("setURL",
				PriceFormatter.makeUrl(chUrl, this));

		AnalyticsTracker.trackPage("/tvingstart/push");

		// setFlags replaces any flags set earlier, leaving only CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("BackActivity",
				CNMainActivity.class.toString());

		intent.putExtra("setPage",
				"Wrapping");
		startActivity(intent);
	}
	
	public void onIntEvent(int _Action, int _Param) {

	}

	public void onStringEvent(String _Param) {

	}

	/**
	 * Returns -1 rather than a layout resource ID; this activity sets up no views of its own,
	 * since initViews is empty.
	 */
	@Override
	protected int getLayoutResId() {
		return -1;
	}
}
