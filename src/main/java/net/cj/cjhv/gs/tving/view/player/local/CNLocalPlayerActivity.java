/*
 * Plays a downloaded or external video in a full-screen player view, and for DRM-protected local
 * files first obtains license data before playback starts. The intent's data URI drives
 * everything: onCreate and onNewIntent build player data from it, create or refresh the player
 * view, then prepareContent picks the path. DRM files need a network connection, a key file beside
 * the video, a logged-in user and license URLs, taken either from the intent or from a DRM info
 * request whose callback starts playback. Login, device registration, auto-login and refresh
 * results all re-enter that same request, while contentCode, drmAssertion and contentUri carry
 * state between these asynchronous steps.
 */
package net.cj.cjhv.gs.tving.view.player.local;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerLayoutContainer;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnPlayerButtonClickListener;
import com.ralromex.player.listener.OnErrorListener;
import com.ralromex.player.listener.OnRequestRefreshListener;
import com.ralromex.player.util.PlayerLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.common.util.DrmFileUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguidePlayer;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

public class CNLocalPlayerActivity extends CNActivity implements TvingPlayerLayoutContainer {

	/**
	 * Request codes let onActivityResult tell the login screen's result apart from the device
	 * registration page's result.
	 */
	private static final int REQ_CODE_LOGIN = 0x250;
	private static final int REQ_DRM_INFO = 0x251;

	/**
	 * Dialog ids passed to showMsgBoxWithText and routed back through onDialogResult to choose the
	 * follow-up action.
	 */
	private static final int MSG_WHAT_SHOW_LOGIN_REQUIRED = 600;
	public static final int MSG_WHAT_SHOW_DEVICE_ID_REGISTRATION_SUGGEST = 60;
	private static final int MSG_WHAT_ERROR_MESSAGE = 700;
	private static final int MSG_WHAT_NETWORK_ERROR = 800;

	/**
	 * Extra keys shared with CNDrmUserGuideActivity, which reads the name and expiry date under
	 * these same keys.
	 */
	public static final String INTENT_PARAM_CONTENT_NAME = "net.cj.cjhv.gs.tving.view.player.local.INTENT_PARAM_CONTENT_NAME";
	public static final String INTENT_PARAM_EXPIRE_DATE = "net.cj.cjhv.gs.tving.view.player.local.INTENT_PARAM_EXPIRE_DATE";

	private TvingPlayerLayout playerLayout;
	private ActivityHelper deviceHelper = null;
	private LoginManager drmChecker;
	private boolean userPaused;
	/**
	 * Both are parsed from the key file in prepareContent and reused by every later DRM info
	 * request, so they must survive the login and registration round trips.
	 */
	private String contentCode;
	private String drmAssertion;
	private Uri contentUri;
	/**
	 * Filled after playback starts when the download item is not permanent, and passed to the DRM
	 * guide screen so it shows a rental period.
	 */
	private String expireDate;
	/**
	 * Set and cleared by the player's lock and unlock buttons; while set, the back key is ignored.
	 */
	private boolean locked;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The video is resized only when the helper reports an actual screen change, not on every
		// configuration event.
		if (deviceHelper != null && deviceHelper.hasScreenChanged(this)) {
			if (playerLayout != null) {
				playerLayout.updateVideoSize();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(">> onCreate()");

		// Lets the window draw past the system bar limits so the player can fill the whole screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		contentUri = extractContentUri(getIntent());
		deviceHelper = new ActivityHelper(this);
		initPlayer4(buildPlayerData(contentUri));

		prepareContent();
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		Logger.debug(">> onNewIntent()");
		Uri contentUri = extractContentUri(newIntent);
		// A null or unchanged URI keeps the current playback running. extractContentUri has
		// already swapped in the new intent, so later getIntent calls read its license extras
		// either way.
		if (contentUri == null || contentUri.equals(this.contentUri)) {
			return;
		}

		this.contentUri = contentUri;
		initPlayer4(buildPlayerData(this.contentUri));

		prepareContent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(">> onResume()");
		if (playerLayout != null) {
			if (playerLayout.getToolbarController().isToolbarVisible()) {
				playerLayout.getToolbarController().setToolbarVisible(true);
			}
		}
	}

	@Override
	protected void onStop() {
		if (playerLayout != null) {
			boolean isPrepared = playerLayout.isPrepared();
			Logger.debug(">> onStop() is player prepared? " + isPrepared);
			// A detached player was already stopped by removePlayerView, so it is only paused here
			// when it is still attached and prepared.
			if (isPrepared && !playerDetached) {
				playerLayout.pause();
			}
		}

		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.debug(">> onStart()");

		if (playerLayout == null) {
			return;
		}

		// Playback resumes on return only if the player is prepared and the user had not paused
		// it, as recorded from the play button.
		if (!playerLayout.isPlaying()) {
			if (userPaused) {
				// no op.
			} else {
				if (playerLayout.isPrepared()) {
					playerLayout.start();
				}
			}
		}

	}

	@Override
	protected void onDestroy() {
		Logger.debug(">> onDestroy()");

		if (playerLayout != null) {
			playerLayout.release();
		}

		playerLayout = null;

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back presses are dropped while another window, such as a dialog, holds focus.
		if (!hasWindowFocus()) {
			return;
		}

		Logger.debug(">> onBackPressed()");

		if (locked) {
			return;
		}

		super.onBackPressed();
	}

	private boolean isLocalContent() {
		if (contentUri == null) {
			return false;
		}
		// Only URIs recognised as DRM files take the key file and license path; everything else
		// plays directly without licenses.
		return DrmFileUtil.isDrmFile(contentUri.toString());
	}

	private void prepareContent() {
		if (isLocalContent()) {
			if (!NetworkUtil.isConnected()) {
				showNetworkError();
				return;
			}

			// the key file holds "<content code>|<drm assertion>"
			contentCode = null;
			drmAssertion = null;
			String contentAssertion = readDrmKeyFile();
			if (!TextUtils.isEmpty(contentAssertion)) {
				// The bar is escaped because split takes a regex. For example "C01|abc" gives
				// ["C01", "abc"]; any tokens after the second are ignored.
				String[] token = contentAssertion.split("\\|");
				if (token != null && token.length >= 2) {
					contentCode = token[0];
					drmAssertion = token[1];
				}
			}

			if (TextUtils.isEmpty(contentCode) || TextUtils.isEmpty(drmAssertion)) {
				showErrorMessage(getString(R.string.error_no_local_key_file));
				return;
			}

			verifyDrmAndPlay();

		} else {
			playWithLicense(contentUri, null, null);
		}
	}

	private void verifyDrmAndPlay() {
		// A logged-in user goes straight to playback. Otherwise a checker is created once and
		// reused, and the login screen opens only when it reports that login is required.
		if (LoginManager.isLoggedIn()) {
			doPlayProcess2();
		} else {
			if (drmChecker == null) {
				drmChecker = new LoginManager(getApplicationContext());
			}
			if (drmChecker.isLoginRequired()) {
				openLoginScreen();
			}
		}
	}

	private void doPlayProcess2() {
		Logger.debug(">> doPlayProcess()");

		if (isLocalContent()) {
			Intent intent = getIntent();
			String[] url = intent.getStringArrayExtra("INTENT_PARAM_LICENSE_SERVER_URLS");
			String licenseAssertion = intent.getStringExtra("INTENT_PARAM_LICENSE_ASSERTION");

			Logger.debug("licenseServerUrls from intent");
			if (url != null) {
				for (String u : url) {
					Logger.debug("url : " + u);
				}
			}

			Logger.debug("licenseAssertion from intent");
			Logger.debug("licenseAssertion : " + (TextUtils.isEmpty(licenseAssertion) ? "none" : "present"));

			String[] widevineUrl = intent.getStringArrayExtra("INTENT_PARAM_WIDEVINE_LICENSE_SERVER_URLS");
			String widevineLicenseAssertion = intent
					.getStringExtra("INTENT_PARAM_WIDEVINE_LICENSE_ASSERTION");

			// License data already in the intent skips the network request: both license sets give
			// dual-license playback, only the primary set gives single-license playback, and
			// anything less falls back to requesting DRM info with the key file values.
			if (url != null && !TextUtils.isEmpty(licenseAssertion) && widevineUrl != null
					&& !TextUtils.isEmpty(widevineLicenseAssertion)) {
				playWithLicenses(contentUri, url, licenseAssertion, widevineUrl, widevineLicenseAssertion);
			} else if (url != null && !TextUtils.isEmpty(licenseAssertion)) {
				playWithLicense(contentUri, url, licenseAssertion);
			} else {
				requestDrmInfo2(contentCode, drmAssertion);
			}
		} else {
			playWithLicense(contentUri, null, null);
		}
	}

	private Uri extractContentUri(Intent newIntent) {
		// Replaces the activity's current intent as a side effect, which is what makes getIntent
		// in doPlayProcess2 see the newest launch.
		setIntent(newIntent);
		Logger.info(">> getContentUriFromIntent()");
		Uri contentUri = newIntent.getData();
		if (contentUri != null) {
			Logger.info("new content uri : " + contentUri);
		} else {
			contentUri = null;
		}
		return contentUri;
	}

	private void playWithLicense(Uri contentUri, String[] licenseServerUrl, String licenseAssertion) {

		// Passing null and an empty widevine assertion makes playWithLicenses skip the
		// dual-license branch.
		playWithLicenses(contentUri, licenseServerUrl, licenseAssertion, null, "");

	}

	private void playWithLicenses(Uri contentUri, String[] licenseServerUrl, String licenseAssertion,
			String[] widevineLicenseServerUrl, String widevineLicenseAssertion) {
		if (contentUri == null) {
			showErrorMessage(getString(R.string.wrong_path));
			return;
		}

		if (playerLayout == null) {
			return;
		}

		Logger.info(">> play() " + contentUri);
		Logger.info("==== License Server Url ====");
		if (licenseServerUrl != null) {
			for (String url : licenseServerUrl) {
				Logger.info(url);
			}
		}
		Logger.info("==== License Assertion ====");
		Logger.info(TextUtils.isEmpty(licenseAssertion) ? "none" : "present");

		// Without a primary URL array and assertion the file plays with no license. With them, the
		// secondary pair decides between single- and dual-license playback, and only the dual call
		// is guarded against exceptions, which surface as a generic error dialog.
		if (licenseServerUrl == null || TextUtils.isEmpty(licenseAssertion)) {
			playerLayout.play(contentUri);
		} else {

			if (widevineLicenseServerUrl == null || TextUtils.isEmpty(widevineLicenseAssertion)) {
				playerLayout.playWithLicense(licenseServerUrl, licenseAssertion, contentUri);
			} else {
				try {
					playerLayout.playWithLicenses(licenseServerUrl, licenseAssertion, widevineLicenseServerUrl,
							widevineLicenseAssertion, contentUri);
				} catch (Exception e) {
					Logger.error(e.getMessage());
					showErrorMessage(getString(R.string.unknown_error));
				}

			}
		}

		this.contentUri = contentUri;
		// The download item is looked up by the content code from the key file; permanent items
		// leave expireDate unchanged.
		CNDownloadItem di = DownloadManager.getInstance().findItem(contentCode);
		if (di != null && !di.isPermanent()) {
			expireDate = di.getExpireDate();
		}
	}

	private void initPlayer4(PlayerData playerData) {
		Logger.debug(">> initPlayer()");

		// The player and its three listeners are created only once; later calls, such as from
		// onNewIntent, just swap in new player data.
		if (playerLayout == null) {
			playerLayout = new TvingPlayerLayout(this);
			playerLayout.setOnPlayerButtonClickListener(playerButtonListener);
			playerLayout.setOnErrorListener(errorListener);
			playerLayout.setOnRequestRefreshListener(refreshListener);
			playerLayout.init(playerData);
		} else {
			playerLayout.setPlayerData(playerData);
		}

		attachPlayerView();
	}

	private void attachPlayerView() {
		// The view is added to the root only when it has no parent, so re-attaching after
		// addPlayerView never adds it twice.
		if (playerLayout.getParent() == null) {
			ViewGroup rootLayout = (ViewGroup) findViewById(R.id.rl_root);
			rootLayout.addView(playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}

		// Clearing the flag here lets onStop pause the player again once it is back on screen.
		playerDetached = false;
		playerLayout.getToolbarController().resetToolbar();
		playerLayout.updateLayout();
		playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

		// The DRM info button is hidden for non-DRM files, which have no rental data to show.
		if (!isLocalContent()) {
			playerLayout.getToolbarController().setDrmInfoVisibility(View.GONE);
		}

	}

	private void detachPlayerView() {
		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.rl_root);
		rootLayout.removeView(playerLayout);
	}

	private PlayerData buildPlayerData(Uri contentUri) {
		PlayerData playerData = new PlayerData();
		// Defaults to original aspect ratio; the ratio buttons write the same preference key, so
		// the choice persists across launches.
		playerData.setOriginalRatioMode(PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true));
		playerData.setUiType(PlayerData.UI_TYPE.FULLVIEW);
		playerData.setContentType(PlayerData.CONTENT_TYPE.LOCAL_FILE);
		playerData.setPlayerLayoutContainer(this);
		playerData.setContentName(extractContentName(contentUri));

		return playerData;
	}

	/**
	 * Takes the last path segment without its extension, e.g. "/videos/show.mp4" gives "show".
	 * With no dot, substring(0, -1) throws and the caught exception leaves the full segment as the
	 * name.
	 */
	private String extractContentName(Uri contentUri) {
		String name = "";
		if (contentUri != null) {
			try {
				name = contentUri.getLastPathSegment();
				int pos = name.lastIndexOf(".");
				name = name.substring(0, pos);
			} catch (Exception e) {
				PlayerLog.error(e.getMessage());
			}
		}
		return name;
	}

	private void openBeginnerGuide() {
		Intent intent = new Intent(this, CNBeginnerguidePlayer.class);
		intent.putExtra("INTENT_PARAM_START_FROM_LOCAL_PLAYER", true);
		startActivity(intent);
	}

	private void openDrmUserGuide() {
		Intent intent = new Intent(this, CNDrmUserGuideActivity.class);
		String name = extractContentName(contentUri);
		Logger.debug(">> move2DrmUserGuideActivity() name : " + name);
		intent.putExtra(INTENT_PARAM_CONTENT_NAME, name);
		if (!TextUtils.isEmpty(expireDate)) {
			intent.putExtra(INTENT_PARAM_EXPIRE_DATE, expireDate);
		}
		startActivity(intent);
	}

	private void openLoginScreen() {
		Intent loginIntent = new Intent(this, CNLoginActivity.class);
		// Names this activity as the redirect target so the login flow can return here; the result
		// arrives in onActivityResult under REQ_CODE_LOGIN.
		loginIntent.putExtra("RedirectActivity", CNLocalPlayerActivity.class.getName());
		startActivityForResult(loginIntent, REQ_CODE_LOGIN);
	}

	private void openDeviceRegister() {
		Intent intent = new Intent(this, CNWebViewActivity.class);
		intent.putExtra("setURL", UrlBuilder.getDeviceRegisterUrl(true));
		intent.putExtra("setTitle", "기기 등록");
		intent.putExtra("setPage", "register_device");
		// Opened for a result so a successful registration can retry the DRM info request.
		startActivityForResult(intent, REQ_DRM_INFO);
	}

	private void openWifiSettings() {
		Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		startActivity(intent);
	}

	private void showLoginRequired() {
		showMsgBoxWithText(this, MSG_WHAT_SHOW_LOGIN_REQUIRED, 1, getString(R.string.do_login_for_drm), "취소", "로그인");
	}

	private void showNetworkError() {
		showMsgBoxWithText(this, MSG_WHAT_NETWORK_ERROR, 1, getString(R.string.drm_suggest_network_connecting), "확인", "설정으로 이동");
	}

	private void showDeviceRegisterSuggest() {
		showMsgBoxWithText(this, MSG_WHAT_SHOW_DEVICE_ID_REGISTRATION_SUGGEST, 1, getString(R.string.suggest_device_register), "취소",
				"기기등록");
	}

	private void showErrorMessage(String msg) {
		showMsgBoxWithText(this, MSG_WHAT_ERROR_MESSAGE, 0, msg, "확인", "");
	}

	@Override
	public void onDialogResult(int msgWhat, int buttonId) {
		super.onDialogResult(msgWhat, buttonId);
		Logger.debug("onMsgBoxResult() " + msgWhat + " / " + buttonId);

		if (msgWhat == MSG_WHAT_SHOW_LOGIN_REQUIRED) {
			// Button id 0 is the action that continues, such as logging in, registering or opening
			// settings; for the device registration dialog the other button closes the player.
			if (buttonId == 0) {
				openLoginScreen();
			}

		} else if (msgWhat == MSG_WHAT_SHOW_DEVICE_ID_REGISTRATION_SUGGEST) {
			if (buttonId == 0) {
				openDeviceRegister();
			} else {
				finish();
			}
		} else if (msgWhat == MSG_WHAT_NETWORK_ERROR) {
			if (buttonId == 0) {
				openWifiSettings();
			}
			// The network error always closes the player, whether or not Wi-Fi settings were
			// opened first.
			finish();
		} else if (msgWhat == MSG_WHAT_ERROR_MESSAGE) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug("onActivityResult() " + resultCode);

		if (requestCode == REQ_CODE_LOGIN) {

			// After a successful login a file without a content code plays directly, while a DRM
			// file re-requests its license data; a failed login shows the login button again and
			// disables seeking.
			if (resultCode == RESULT_OK) {
				// login succeeded.
				playerLayout.setLoginButtonVisibility(View.GONE);
				if (TextUtils.isEmpty(contentCode)) {
					playWithLicense(contentUri, null, null);
				} else {
					requestDrmInfo2(contentCode, drmAssertion);
				}
			} else {
				showLoginRequired();
				playerLayout.setLoginButtonVisibility(View.VISIBLE);
				playerLayout.setSeekbarEnabled(false);
			}
		} else if (requestCode == REQ_DRM_INFO) {
			if (resultCode == RESULT_OK) {
				requestDrmInfo2(contentCode, drmAssertion);
			} else {
				showDeviceRegisterSuggest();
			}
		}
	}

	private void handleAutoLoginResult(String jsonString) {
		Logger.debug(">> onAutoLoginResult() " + jsonString);

		// Only the result code "200" counts as success; anything else sends the user to the login
		// screen.
		if ("200".equals(jsonString)) {
			if (TextUtils.isEmpty(contentCode)) {
				playWithLicense(contentUri, null, null);
			} else {
				requestDrmInfo2(contentCode, drmAssertion);
			}
		} else {
			openLoginScreen();
		}
	}

	private String readDrmKeyFile() {
		String contentAbsolutePath = contentUri.getPath();
		Logger.debug(">> readContentCodeForDrmAssertion() content absolute path:" + contentAbsolutePath);
		// The key file is the video path with its extension swapped, e.g. "/d/show.mp4" becomes
		// "/d/show.key". A path whose only dot is at index 0 or that has no dot gives no key file,
		// and only the first line is read.
		int indexFileExt = contentAbsolutePath.lastIndexOf(".");
		String fileContent = null;
		if (indexFileExt > 0) {
			String keyFileAbsolutePath = contentAbsolutePath.substring(0, indexFileExt) + ".key";
			Logger.debug("drm key file's absolute path : " + keyFileAbsolutePath);
			File file = new File(keyFileAbsolutePath);
			if (file.exists()) {
				try {
					BufferedReader br = new BufferedReader(new FileReader(file));
					fileContent = br.readLine();
					br.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Logger.debug("key file content read : " + (fileContent != null));
		return fileContent;
	}

	private void requestDrmInfo2(String contentCode, String drmAssertion) {
		Logger.debug("requestDrmInfo() " + contentCode);
		// The ordinal 0 sent here comes back unchanged in onReceiveDrmInfo, which ignores it and
		// uses only the streaming info.
		new CNDrmInfoRequester(getApplicationContext(), drmInfoCallback).requestDrmInfo(0, contentCode, drmAssertion);
	}

	private CNDrmInfoRequester.DrmInfoListener drmInfoCallback = new CNDrmInfoRequester.DrmInfoListener() {

		@Override
		public void onReceiveDrmInfo(int ordinal, String subData, CNStreamingInfo streamingInfo) {
			// A null response means the request failed; any result code other than "000" stops
			// here with a dialog instead of playback.
			if (streamingInfo == null) {
				showErrorMessage(getString(R.string.drm_info_req_fail));
				return;
			}

			String code = streamingInfo.getResultCode();
			if (!"000".equals(code)) {
				// "060": the device is not registered yet
				if("060".equals(code)) {
					showDeviceRegisterSuggest();
				} else {
					showErrorMessage(streamingInfo.getResultMessage());
				}
				return;
			}

			String[] licenseServerUrl = streamingInfo.getDrmLicenseServerUrls();
			String licenseAssertion = streamingInfo.getDrmLicenseAssertion();

			String[] widevineServerUrl = streamingInfo.getWideVineLicenseServerUrl();
			String widevineLicenseAssertion = streamingInfo.getWideVineDrmLicenseAssertion();

			// The same priority as doPlayProcess2 applies: dual licenses when both sets are
			// present, otherwise the primary set alone.
			if (licenseServerUrl != null && !TextUtils.isEmpty(licenseAssertion) && widevineServerUrl != null
					&& !TextUtils.isEmpty(widevineLicenseAssertion)) {
				playWithLicenses(contentUri, licenseServerUrl, licenseAssertion, widevineServerUrl,
						widevineLicenseAssertion);
			} else if (licenseServerUrl != null && !TextUtils.isEmpty(licenseAssertion)) {
				playWithLicense(contentUri, licenseServerUrl, licenseAssertion);
			}

		}

	};

	private OnPlayerButtonClickListener playerButtonListener = new OnPlayerButtonClickListener() {

		@Override
		public void onClick(View v) {
			Logger.debug(">> onClick() " + v);

			switch (v.getId()) {
			case R.id.player_back_btn:
				if (playerLayout != null) {
					PlayerData playerData = playerLayout.getPlayerData();
					// The back button finishes the activity except in popup mode.
					if (playerData != null && playerData.getUiType() != PlayerData.UI_TYPE.POPUPVIEW) {
						finish();
					}
				}
				break;
			case R.id.player_switch_btn:
				onBackPressed();
				break;
			case R.id.player_play_btn:
				Logger.debug("-- cliked play/pause button. is playing? : " + playerLayout.isPlaying());
				// Stores the inverse of isPlaying as read when the click is handled; onStart reads
				// this flag to decide whether to resume.
				userPaused = !playerLayout.isPlaying();

				break;
			case R.id.player_login_btn:
				openLoginScreen();
				break;
			case R.id.player_ratio_btn_original:
				playerLayout.getPlayerData().setOriginalRatioMode(true);
				playerLayout.updateVideoSize();
				PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
				break;
			case R.id.player_ratio_btn_full:
				playerLayout.getPlayerData().setOriginalRatioMode(false);
				playerLayout.updateVideoSize();
				PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", false);
				break;
			case R.id.player_lock_btn:
				locked = true;
				break;
			case R.id.player_unlock:
				locked = false;
				break;
			case R.id.drm_info:
				openDrmUserGuide();
				break;
			case R.id.info:
				openBeginnerGuide();
				break;
			}
		}

	};

	private OnErrorListener errorListener = new OnErrorListener() {

		@Override
		public boolean onError(int what, Object extra) {
			Logger.debug(">> onError() " + what + ", " + extra);

			if (what == 10000) {
				showErrorMessage(getString(R.string.drm_error));

			} else if (what == -984731) {
				showErrorMessage(getString(R.string.error_play_drm_on_rooted_device));

			} else if (what == 1 && extra.equals(-100502)) {
				showErrorMessage(getString(R.string.broken_file_error));
			} else {
				showErrorMessage(getString(R.string.unknown_error));
			}
			// Returning true marks every error as handled here, after showing a dialog that
			// finishes the activity when dismissed.
			return true;
		}
	};

	@Override
	public void addPlayerView(TvingPlayerLayout player) {
		Logger.debug(">> addPlayerView()");
		// Coming back from another mode always restores full view before re-attaching and
		// restarting playback.
		playerLayout.getPlayerData().setUiType(PlayerData.UI_TYPE.FULLVIEW);
		attachPlayerView();
		playerLayout.start();
	}

	@Override
	public void removePlayerView(TvingPlayerLayout player) {
		Logger.debug(">> removePlayerView()");
		if (playerLayout != null) {
			playerLayout.stop();
		}

		detachPlayerView();
		// Set after detaching so onStop skips pausing a player that is already stopped, then the
		// task moves to the background.
		playerDetached = true;

		moveTaskToBack(true);
	}

	private boolean playerDetached;

	@Override
	public void handleLoginResult(String jsonString) {
		String[] login = jsonString.split("###");
		// Only the text before the first "###" is used as the result code; split never returns
		// null and gives at least one element.
		handleAutoLoginResult(login != null && login.length > 0 ? login[0] : null);
	}

	private OnRequestRefreshListener refreshListener = new OnRequestRefreshListener() {

		@Override
		public void onRequestRefresh(int resumePosition) {
			Logger.debug("onRequestRefresh() seekTo : " + resumePosition);
			// The resume position is stored in player data before fetching fresh license data, so
			// the callback's replay can continue from that point.
			playerLayout.getPlayerData().setStartPosition(resumePosition);
			requestDrmInfo2(contentCode, drmAssertion);
		}
	};

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_local_player_activity;
	}

	@Override
	public String getAction4Revert() {
		// Returns the action string that identifies this player screen.
		return "net.cj.cjhv.gs.tving.LOCAL_PLAYER";
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void initData() {

	}

}
