/*
 * Shows the settings screen. Each menu row gets a title and a status text. Most status texts come
 * from preferences: notification and 3G/LTE counts, launch mode and the notice badge. The
 * registered DRM device count comes from a server request. Clicks open sub-screens, web pages, the
 * dialer or dialogs. onCreate builds the views, binds listeners and loads data, and onResume calls
 * refreshAllSettings again so values changed in sub-screens show on return. Boxes raised with ids
 * 5 and 3 come back through onMsgBoxResult5, and onActivityResult re-requests the device count
 * when the login or DRM screen returns RESULT_OK.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralromex.player.util.DeviceIdUtil;

import java.util.HashMap;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.network.ApiRequest3;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.notice.CNSettingInfoNoticeActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.opensourceLicense.CNSettingInfoOpenSourceListActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewNormalActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

/**
 * Setting Activity
 *
 * 모든 세팅값 관련 컨트롤 표시
 *
 *
 * 1. 실행모드
 *
 *
 * 2. 알림
 *
 *
 * 3. 3G/LTE
 *
 * :: 디폴트값에 따라 최초 값이 다를 수 있음
 *
 */
public class CNSettingActivity extends CNActivity {

    //////////////////////////////////////
    //
    // Values for activities
    //
    //////////////////////////////////////

    // Request code for onActivityResult
    private final int requestCodeLogin = 1000;
    /**
     * Both request codes are matched in onActivityResult, where a RESULT_OK from either screen
     * triggers a fresh DRM device count request.
     */
    private final int requestCodeDrm = 1001;

    // TVING setting values
    public static int lte3gDefault = 2;

    // Views for information of setting menu
    private View noticeMenu;
    /**
     * Menu rows are included layouts, each holding a title TextView (txSetting_Menu_title) and an
     * info TextView (txSetting_Menu_info) that the update methods write into.
     */
    private View lte3gMenu;
    private View tvingModeMenu;
    private View drmDevicesMenu;
    private View kidsMenu;
    private View chatbotMenu;
    private View infoMenu;
    private View useMenu;
    private View useAgreementMenu;
    private View privacyPolicyMenu;
    private View openSourceLicenseMenu;
    private View versionMenu;

    /**
     * Both areas are set by updateLoginLogoutVisibility, which ends by hiding both.
     */
    private RelativeLayout logoutArea = null;
    private RelativeLayout loginArea = null;
    private Button logoutButton = null;
    private Button loginButton = null;
    /**
     * Badge inside the info (notice list) row, shown by updateNewBadge when the stored notice
     * total exceeds the saved total.
     */
    private ImageView newIcon = null;
    /**
     * Copies of preference values, reread on every updateNewBadge call; noticeSeq is only logged.
     */
    private int noticeTotalCount;
    private int noticeTotalCountSaved;
    private int noticeSeq;
    /**
     * Passed to callCenter when the call center row is clicked, where it becomes a tel: URI for
     * the dialer.
     */
    private String callCenterNumber = "1500-0000";

    /**
     * Assigned at the end of initViews and used in the logout path of onMsgBoxResult5 to stop
     * downloads before logging out.
     */
    private DownloadManager downloadManager = null;

    private String pendingUrl = null;

    @Override
    protected int getLayoutResId() {
        Logger.log(">> CNSettingActivity::getLayoutResourceId()");

        return R.layout.layout_setting_main;
    }

    /**
     * Reloads all values saved in preferences.
     */
    public void refreshAllSettings() {
        // reload all setting values.
        Logger.log(">> CNSettingActivity::setCheckedValue()");

        // set support action bar.
        setupActionBar();

        // retrieve notification count
        updateNoticeCount();

        // retrieve view control text of 3G/LTE
        updateLte3gCount();

        // retrieve view control text of app start mode.
        updateModeInfo();

        // retrieve new icon of the notice menu
        updateNewBadge();
    }

    @Override
    public void supportFinishAfterTransition() {
        super.supportFinishAfterTransition();
    }

    /**
     * Called from refreshAllSettings, so the title and up arrow are reapplied on every resume.
     */
    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  // 네비게이션 표시
        getSupportActionBar().setTitle(getString(R.string.main_top_submenu_setting));
    }

    /**
     * DRM 등록 기기 개수 요청
     */
    private void refreshDrmDeviceCount() {
        // Logged-out users get the not-registered text directly, with no server request.
        if (LoginManager.isLoggedIn()) { // login
            requestDrmDeviceCount();
        } else { // logout
            setDrmDeviceInfo(getString(R.string.no_registered));
        }
    }

    private void setMenuTitle(View menu, String title) {
        // A missing row is skipped and a null title is written as an empty string, so callers may
        // pass either.
        if (menu != null) {
            TextView tv = (TextView) menu.findViewById(R.id.txSetting_Menu_title);
            tv.setText(title == null ? "" : title);
        }
    }

    /**
     * Notification count ( Notification control to UI )
     */
    private void updateNoticeCount() {
        Logger.log(">> CNSettingActivity::getCheckedNoticeCount()");

        // retrieve saved values for notification
        int saveAlramTemp = PrefUtil.getInt("PREF_SETTING_NOTICE", 0);
        // The stored value is the number of enabled notification types, 0 when unset, and it is
        // shown out of 5.
        updateMenuInfo(saveAlramTemp, "PREF_SETTING_NOTICE");
    }

    /**
     * 3G/LTE
     *
     * 기본값이 0이 아닐 수 있음
     *
     */
    private void updateLte3gCount() {
        Logger.log(">> CNSettingActivity::getCheckedLTE3GCount()");

        // retrieve saved values for 3G/LTE
        int saveLTETemp = PrefUtil.getInt("PREF_SETTING_LTE3G", lte3gDefault);
        // Falls back to lte3gDefault (2) when nothing is stored, so with no saved value the row
        // shows "2/2 켜짐".
        updateMenuInfo(saveLTETemp, "PREF_SETTING_LTE3G");
    }

    /**
     * Setting을 통해 세팅된 값들 중 Notification 과 3G/LTE 값을 UI 를 반영한다.
     *
     * @param value - number of enabled items
     * @param settingType - preference key
     */
    private void updateMenuInfo(int value, String settingType) {
        Logger.log(">> CNSettingActivity::getCheckedValue()");

        String serverText;

        // The preference key picks the notice row or the 3G/LTE row, and any other key changes
        // nothing. A value of zero shows "모두꺼짐" for either row.
        if (value == 0) {
            if (settingType.equals("PREF_SETTING_LTE3G")) {
                Logger.log("++ strSettingType = " + settingType);
                ((TextView)lte3gMenu.findViewById(R.id.txSetting_Menu_info)).setText("모두꺼짐");
            } else if (settingType.equals("PREF_SETTING_NOTICE")) {
                Logger.log("++ strSettingType = " + settingType);
                ((TextView)noticeMenu.findViewById(R.id.txSetting_Menu_info)).setText("모두꺼짐");
            }
        } else {
            if (settingType.equals("PREF_SETTING_LTE3G")) {
                // Example: a stored LTE value of 1 gives "1/2 켜짐"; the denominator is fixed at 2
                // here.
                serverText = value + "/2 켜짐";
                Logger.log("++ strSettingType = " + settingType);
                ((TextView) lte3gMenu.findViewById(R.id.txSetting_Menu_info)).setText(serverText);
            } else if (settingType.equals("PREF_SETTING_NOTICE")) {
                // Example: 3 enabled notification types give "3/5 켜짐".
                serverText = value + "/5 켜짐";
                Logger.log("++ strSettingType = " + settingType);
                ((TextView) noticeMenu.findViewById(R.id.txSetting_Menu_info)).setText(serverText);
            }
        }
    }

    /**
     * Shows the application start mode.
     */
    private void updateModeInfo() {
        Logger.log(">> CNSettingActivity::getCheckedMode()");

        String tvingMode = PrefUtil.getString("PREF_TVING_MODE");
        // Only the exact string "PREF_TV_MODE" selects the TV mode label; an unset or any other
        // value shows normal mode. CNSettingAppStartModeActivity writes the same key.
        int resId = "PREF_TV_MODE".equals(tvingMode) ?
                R.string.setting_tvmode : R.string.setting_normalmode;

        Logger.log("++ PREF_TVING_MODE = " + tvingMode);
        ((TextView) tvingModeMenu.findViewById(R.id.txSetting_Menu_info)).setText(resId);
    }

    private void updateNewBadge() {
        Logger.log(">> CNSettingActivity::getNewButton()");

        // All three counts default to 0, so with nothing stored the badge stays hidden.
        noticeTotalCount = PrefUtil.getInt("PREF_NOTICE_TOTAL_COUNT", 0);
        noticeTotalCountSaved = PrefUtil.getInt("PREF_NOTICE_TOTAL_COUNT_SAVED", 0);
        noticeSeq = PrefUtil.getInt("PREF_NOTICE_SEQ", 0);

        Logger.log("++ PREF_NOTICE_TOTAL_COUNT = " + noticeTotalCount);
        Logger.log("++ PREF_NOTICE_TOTAL_COUNT_SAVED = " + noticeTotalCountSaved);
        Logger.log("++ PREF_NOTICE_SEQ = " + noticeSeq);

        // Example: a total of 12 and a saved total of 10 show the badge; once the saved total is
        // 12 or more it is hidden.
        if (noticeTotalCount > noticeTotalCountSaved) { // New icon visualized.
            ViewUtil.show(newIcon);
        } else { // New icon invisualized.
            ViewUtil.hide(newIcon);
            Logger.log("++ PREF_NOTICE_TOTAL_COUNT_SAVED <= PREF_NOTICE_TOTAL_COUNT");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because it finds the rows that bindListeners and loadData use;
        // loadData run earlier would dereference null rows in updateMenuInfo.
        initViews();
        bindListeners();
        loadData();
        AnalyticsTracker.sendPageView("/guide/setting.tving");
        // Zero animations turn off the enter transition; finish does the same for the exit.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume so texts changed in the LTE, notice or mode sub-screens are
        // refreshed on return; at startup this repeats the refresh loadData already did.
        refreshAllSettings();
        updateLoginLogoutVisibility();

        // Screen name and history entry are recorded on every resume, including returns from
        // sub-screens.
        EventTracker.setScreenName("설정");
        trackScreenView();
        CNApplication.getScreenHistory().add("설정");
        Logger.log("ga log : " + "설정");

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The analytics session starts here and ends in onStop, pairing with the activity's
        // visible lifetime.
        AnalyticsTracker.startSession();
        AnalyticsTracker.setScreenPath("/tvingsetting");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.endSession();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled login or DRM page, or any other request code, leaves the current device text
        // as it is.
        if (resultCode == RESULT_OK && (requestCode == requestCodeLogin || requestCode == requestCodeDrm)) {
            requestDrmDeviceCount();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    //////////////////////////////////////
    //
    // Message box
    //
    //////////////////////////////////////

    @Override
    public void onMessage(String args0) {
        // nothing to do
    }

    /**
     * Message box invoked function.
     *
     * @param msgboxId - message identifier
     * @param result - switch(result)
     */
    @Override
    public void onMsgBoxResult5(int msgboxId, int result) {
        Logger.log(">> CNSettingActivity::onMsgBoxResult(%d, %d)", msgboxId, result);

        // The base class sees the result first. The switch then handles ids this screen raises: 5
        // from showLogoutDialog and 3 from showNeedLoginDialog.
        super.onMsgBoxResult5(msgboxId, result);

        switch (msgboxId) {

            case 5: { // MSGBOX_ID_LOGOUT
                // On result 5, downloads are cancelled and remote downloads stopped before the
                // server logout. A RemoteException from stopping is only logged, so the logout
                // still goes ahead.
                if (result == 5) {
                    // Cancel all downloads

                    downloadManager.cancelAll();
                    try {
                        downloadManager.stopRemoteDownloads();
                    } catch (RemoteException e) {
                        Logger.log("++ RemoteException = " + e);
                    }

                    // Request logout to server.
                    new LoginManager(this).logout();

                    updateLoginLogoutVisibility();

                    // Main is brought forward with CLEAR_TOP, removing the activities above it,
                    // and then the whole app restarts after the logout.
                    moveToMainActivity();
                    restartApp();
                }
                // falls through to the need-login result check
            }

            // Reached for box id 3 and also by falling through from id 5, so a result of 3 on the
            // logout box also opens login.
            case 3: { // MSGBOX_ID_NEED_LOGIN
                if (result == 3) {
                    Logger.log("++ onMsgBoxResult = RESULT_NEED_LOGIN");
                    moveToLoginActivity2();
                }
                break;
            }

            case 25: { // MSGBOX_ID_NEED_LOGIN_MYTVING
                Logger.log("++ onMsgBoxResult = MSGBOX_ID_NEED_LOGIN_MYTVING");
                // Result 25 opens login the same way as box id 3.
                if (result == 25) {
                    Logger.log("++ onMsgBoxResult = RESULT_NEED_LOGIN_MYTVING");
                    moveToLoginActivity2();
                }
                break;
            }
        }
    }

    /**
     * UI Events defined
     *
     * @param v - view layout contained button.
     */
    @Override
    public void onClick(View v) {
        Logger.log(">> CNSettingActivity::onClick()");

        // Every view id this screen reacts to is routed through this switch; ids not listed are
        // ignored.
        switch (v.getId()) {
            case R.id.SETTING_MAIN_BTN_LOGOUT: {
                Logger.log("++ LOGOUT BTN");
                showLogoutDialog();
                break;
            }
            case R.id.SETTING_MAIN_BTN_LOGIN: {
                Logger.log("++ LOGIN BTN");
                openActivity(CNLoginActivity.class);
                break;
            }
            case R.id.Setting_Menu_LTE3G: {
                Logger.log("++ LTE");
                // 3G Settings.
                openActivity(CNSettingLTE3GActivity.class);
                break;
            }

            case R.id.Setting_Menu_TVINGMODE: {
                Logger.log("++ Mode");
                // Start mode settings.
                openActivity(CNSettingAppStartModeActivity.class);
                break;
            }

            case R.id.Setting_Menu_notice: {
                Logger.log("++ Setting_notice");
                openActivity(CNSettingNoticeSettingActivity.class);
                break;
            }

            // Registration needs a session. Logged-in users go to the DRM web page for a result;
            // others get the need-login box, whose confirm returns through case 3 of
            // onMsgBoxResult5.
            case R.id.setting_drm_devices:
                if (LoginManager.isLoggedIn()) {
                    moveToRegisterDrmDevice();
                } else {
                    showNeedLoginDialog();
                }
                break;

            case R.id.setting_kids: {
                openActivity(CNSettingKidsActivity.class);
                break;
            }

            case R.id.setting_chatbot: {
                openActivity(CNSettingChatBotActivity.class);
                break;
            }

            case R.id.Setting_Info_info: {
                openActivity(CNSettingInfoNoticeActivity.class);
                break;
            }

            case R.id.Setting_Info_use: {
                Logger.log("++ use");
                openActivity(CNSettingInfoUseActivity.class);
                break;
            }

            // The terms and privacy pages open in a web view, with URL and title as extras, after
            // the page view is logged under their own screen names.
            case R.id.Setting_Info_use_agreement: {
                Logger.log("++ use agreement");
                AnalyticsTracker.sendPageView("/guide/terms.tving");

                EventTracker.setScreenName("설정 > 안내 > 이용약관");
                trackScreenView();
                CNApplication.getScreenHistory().add("설정 > 안내 > 이용약관");
                Logger.log("ga log : " + "설정 > 안내 > 이용약관");

                Intent intent = new Intent(this, CNWebViewNormalActivity.class);
                intent.putExtra("WEB_URL", UrlBuilder.TERMS_URL);
                intent.putExtra("WEB_TITLE", getString(R.string.setting_info_use_agreement));
                startActivity(intent);

                break;
            }

            case R.id.Setting_Info_privacy_policy: {
                Logger.log("++ privacy policy");
                AnalyticsTracker.sendPageView("/guide/personalinfo.tving");

                EventTracker.setScreenName("설정 > 안내 > 개인정보처리방침");
                trackScreenView();
                CNApplication.getScreenHistory().add("설정 > 안내 > 개인정보처리방침");
                Logger.log("ga log : " + "설정 > 안내 > 개인정보처리방침");

                Intent intent = new Intent(this, CNWebViewNormalActivity.class);
                intent.putExtra("WEB_URL", UrlBuilder.PRIVACY_POLICY_URL);
                intent.putExtra("WEB_TITLE", getString(R.string.setting_info_privacy_policy));
                startActivity(intent);

                break;
            }

            case R.id.Setting_Info_open_source_license: {
                Logger.log("++ open source license");
                openActivity(CNSettingInfoOpenSourceListActivity.class);
                break;
            }

            case R.id.Setting_Info_version: {
                Logger.log("++ version");
                openActivity(CNSettingVersionActivity.class);
                break;
            }
            case R.id.Setting_callcenter: {
                Logger.log("++ callcenter");
                // Dialing is attempted only on devices with a phone radio and a SIM; callCenter
                // makes that check.
                callCenter(callCenterNumber);
                break;
            }

            default: {
                break;
            }

        }
    }


    /**
     * Init Resources
     */
    @Override
    protected void initViews() {
        Logger.log(">> CNSettingActivity::initResources()");

        // The 3G/LTE container is made visible here.
        ViewUtil.show(findViewById(R.id.rlSetting_3gLTE));

        noticeMenu = findViewById(R.id.Setting_Menu_notice);
        lte3gMenu = findViewById(R.id.Setting_Menu_LTE3G);
        tvingModeMenu = findViewById(R.id.Setting_Menu_TVINGMODE);
        drmDevicesMenu = findViewById(R.id.setting_drm_devices);
        kidsMenu = findViewById(R.id.setting_kids);
        chatbotMenu = findViewById(R.id.setting_chatbot);
        // The chatbot row is hidden at once; its title is still set below, which works because the
        // view exists.
        chatbotMenu.setVisibility(View.GONE);
        infoMenu = findViewById(R.id.Setting_Info_info);
        useMenu = findViewById(R.id.Setting_Info_use);
        useAgreementMenu = findViewById(R.id.Setting_Info_use_agreement);
        privacyPolicyMenu = findViewById(R.id.Setting_Info_privacy_policy);
        openSourceLicenseMenu = findViewById(R.id.Setting_Info_open_source_license);
        versionMenu = findViewById(R.id.Setting_Info_version);

        setMenuTitle(noticeMenu, getString(R.string.setting_menu_notice));
        setMenuTitle(lte3gMenu, getString(R.string.setting_menu_let3g));
        setMenuTitle(tvingModeMenu, getString(R.string.setting_menu_tvingmode));
        setMenuTitle(drmDevicesMenu, getString(R.string.setting_menu_drm_devices));
        setMenuTitle(kidsMenu, getString(R.string.setting_menu_kids));
        setMenuTitle(chatbotMenu, getString(R.string.chatbot_settings_title));
        setMenuTitle(infoMenu, getString(R.string.setting_info_info));
        setMenuTitle(useMenu, getString(R.string.setting_info_use));
        setMenuTitle(useAgreementMenu, getString(R.string.setting_info_use_agreement));
        setMenuTitle(privacyPolicyMenu, getString(R.string.setting_info_privacy_policy));
        setMenuTitle(openSourceLicenseMenu, getString(R.string.setting_info_open_source_license));
        setMenuTitle(versionMenu, getString(R.string.setting_info_version));

        // Sets the version text to the setting_version string, a space and versionName; if the
        // package lookup fails the info text stays as laid out.
        try {
            ((TextView) versionMenu.findViewById(R.id.txSetting_Menu_info))
                    .setText(getResources().getString(R.string.setting_version) + " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // version text is left unset
        }

        // Must run after infoMenu is assigned, because the badge is looked up inside that row.
        newIcon = (ImageView)infoMenu.findViewById(R.id.ivNew);

        // 로그인 / 로그아웃 영역
        logoutArea = (RelativeLayout) findViewById(R.id.SETTING_RL_LOGOUT_AREA);
        loginArea = (RelativeLayout) findViewById(R.id.SETTING_RL_LOGIN_AREA);
        logoutButton = (Button) findViewById(R.id.SETTING_MAIN_BTN_LOGOUT);
        loginButton = (Button) findViewById(R.id.SETTING_MAIN_BTN_LOGIN);

        // Called again in loadData and onResume; each call ends with both areas hidden.
        updateLoginLogoutVisibility();

        // The launch mode row is hidden, so the text updateModeInfo writes into it is not visible.
        ViewUtil.hide(tvingModeMenu);

        // Set here so the logout path in onMsgBoxResult5 has an instance to cancel downloads on.
        downloadManager = DownloadManager.getInstance();

    }

    @Override
    protected void bindListeners() {
        // Only the logout area and the two buttons get listeners here.
        logoutArea.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Fills the preference-based texts first, then requests the DRM count, whose callback
        // fills the DRM row, then sets login area visibility.
        refreshAllSettings();

        // DRM 등록 기기 개수 요청
        refreshDrmDeviceCount();

        // 로그인/로그아웃 버튼 표시 설정
        updateLoginLogoutVisibility();
    }

    //////////////////////////////////////
    //
    // Addon functions
    //
    //////////////////////////////////////

    /**
     * Setting값 재적용을 위한 App restart function
     */
    public void restartApp() {
        // Delegates to UserUtils with this activity as context; it runs after logout and after
        // moveToMainActivity.
        UserUtils.restartApp((Context) this);
    }

    /**
     * 로그인/로그아웃 영역 표시 (결과적으로 두 영역 모두 숨김)
     */
    private void updateLoginLogoutVisibility() {
        // A logged-in user whose stored cust_typ is "71" takes the logged-out branch.
        if (LoginManager.isLoggedIn() && !"71".equals(PrefUtil.getString("cust_typ"))) {	// 로그인시
            ViewUtil.hide(loginArea);
            ViewUtil.show(logoutArea);
        } else {	// 로그아웃시
            ViewUtil.hide(logoutArea);
            ViewUtil.show(loginArea);
        }
        // These two hides run after either branch, so both areas end up hidden whatever the login
        // state.
        ViewUtil.hide(loginArea);
        ViewUtil.hide(logoutArea);
    }

    private void showLogoutDialog() {

        // Download state 1 selects the message saying downloading stops on logout; any other state
        // uses the plain logout text.
        int isDownloading = DownloadManager.getInstance().getDownloadState();

        String message;
        if (isDownloading == 1) {
            message = getString(R.string.stop_downloading_for_logout);
        } else {
            message = getString(R.string.dialog_decription_logout);
        }

        // Box id 5 is handled in onMsgBoxResult5, where result 5 performs the logout.
        showMsgBox(this, 5, 1,message,"취소", "로그아웃");

    }

    /**
     * Request phone call.
     */
    private void callCenter(String phone) {
        Logger.log(">> CNSettingActivity::callPhone()");

        int phoneType = CNUtilDevice.getPhoneType(getApplicationContext());
        int simState = CNUtilDevice.getSimState(getApplicationContext());

        Logger.log("++ phone type = " + phoneType);

        // Example: a tablet reporting PHONE_TYPE_NONE, or a phone whose SIM state is
        // SIM_STATE_ABSENT, gets the call center message box instead of the dialer.
        if ((phoneType == TelephonyManager.PHONE_TYPE_GSM || phoneType == TelephonyManager.PHONE_TYPE_CDMA) && simState != TelephonyManager.SIM_STATE_ABSENT) {
            launchIntent(Intent.ACTION_DIAL, phone);
        } else {
            // Box id -1 matches no case in onMsgBoxResult5, so the box only informs.
            showMsgBox(this, -1, 0, getString(R.string.setting_callcenter), "확인", "");
        }
    }

    /**
     * Request activity.
     *
     * @param activityName - activity class name.
     */
    private void openActivity(Class<?> activityName) {
        Logger.log(">> CNSettingActivity::startActivities()");

        Intent intent = null;

        // Starts the given class with a plain explicit intent, with no extras and no result
        // expected.
        intent = new Intent(this, activityName);
        startActivity(intent);
    }

    /**
     * Each intent request launcher.
     * @param action - intent
     * @param data - each request data value.
     */
    private void launchIntent(String action, String data) {
        // Actions are compared by reference, so callers pass the Intent constants themselves, as
        // callCenter does with Intent.ACTION_DIAL. Any other action does nothing.
        if( action == Intent.ACTION_DIAL ) {
            Intent dial = new Intent(action);
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            dial.setData(Uri.parse("tel:" + data ));

            try {
                startActivity(dial);
            } catch (ActivityNotFoundException e) {
                // A device with no dialer app gets the same call center box as callCenter's
                // fallback.
                showMsgBox(this, -1, 0, getString(R.string.setting_callcenter), "확인", "");
            }

        } else if( action == Intent.ACTION_VIEW ) {
            startActivity(new Intent(action, Uri.parse(data)));
        }
    }

    /**
     * Invoke Main activity after logout.
     */
    private void moveToMainActivity() {

        Logger.log(">> moveToMainACtivity()");

        Intent intent = new Intent(this, CNMainActivity.class);
        // CLEAR_TOP finishes the activities above an existing main instance, this settings screen
        // included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Show login activity.
     */
    private void moveToLoginActivity2() {
        Logger.log(">> moveToLoginActivity()");

        Intent intent = new Intent(this, CNLoginActivity.class);
        // The extra names the sending screen. A RESULT_OK comes back under requestCodeLogin and
        // refreshes the DRM count.
        intent.putExtra("RedirectActivity", "CNSettingActivity");

        startActivityForResult(intent, requestCodeLogin);
    }

    /**
     * DRM 등록을 위해 Webview activity 를 오픈한다.
     */
    private void moveToRegisterDrmDevice() {
        Logger.log(">> moveToRegisterDRMDevice()");

        AnalyticsTracker.sendPageView("/guide/deviceregist.tving");
        EventTracker.setScreenName("설정 > 기기등록");
        trackScreenView();
        CNApplication.getScreenHistory().add("설정 > 기기등록");
        Logger.log("ga log : " + "설정 > 기기등록");

        Intent intent = new Intent(this, CNWebViewActivity.class);
        // getDeviceRegisterUrl(true) supplies the page URL; setURL, setTitle and setPage are
        // passed as the web view's extras.
        intent.putExtra("setURL", UrlBuilder.getDeviceRegisterUrl(true));
        intent.putExtra("setTitle", "기기 등록");
        intent.putExtra("setPage", "register_device");

        // Started for a result so that a RESULT_OK from the page refreshes the device count.
        startActivityForResult(intent, requestCodeDrm);
    }

    /**
     * DRM 등록 기기 개수 요청
     */
    private void requestDrmDeviceCount() {
        new ApiRequest3(CNSettingActivity.this, new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String response) {
                // A null response leaves the row unchanged; a parsed but empty or unusable result
                // shows the not-registered text.
                if (response != null) {
                    CNJsonParser parser = new CNJsonParser();
                    HashMap<String, Integer> result = parser.parseDrmDeviceCount(response);

                    if (result != null && result.size() > 0) {
                        int limitedCount = result.get("limited_count");
                        int count = result.get("count");

                        // Example: limited_count 5 and count 2 show "2 / 5"; a count of 0 falls
                        // through to not registered even when a limit is present.
                        if (limitedCount >= 0 && count > 0) {
                            setDrmDeviceInfo(count + " / " + limitedCount);
                            return;
                        }
                    }

                    setDrmDeviceInfo(getString(R.string.no_registered));
                }
            }
        }).requestDrmDevices(0, DeviceIdUtil.getDeviceId(this));
    }

    /**
     * 등록 기기 개수 설정
     *
     * @param info 정보 문자열
     */
    private void setDrmDeviceInfo(String info) {
        // A null info string or a missing row is ignored.
        if (drmDevicesMenu != null && info != null) {
            ((TextView) drmDevicesMenu.findViewById(R.id.txSetting_Menu_info)).setText(info);
        }
    }

    private void showNeedLoginDialog() {
        // Box id 3 confirmed with result 3 leads to moveToLoginActivity2 in onMsgBoxResult5.
        showMsgBox(this, 3, 1,
                getResources().getString(R.string.dialog_description_need_login), "취소", "로그인");
    }
}
