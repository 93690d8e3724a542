/*
 * Splash screen that, once its window first gains focus, runs a chain of server requests and then
 * decides where the user goes. Every reply comes back through one shared callback that dispatches
 * on the request code. The order is: live-TV status, then server info (chooses the app id), then
 * home exposure categories, then boot info (block or update checks and the stored SSO token). Boot
 * info ends in an SSO login attempt or in goNext2, which picks the beginner guide, a URL-scheme
 * target, the TV-mode player, the permission guide, main, or an auto-login. Dialog buttons and the
 * agreement page's result resume the chain through onDialogResult and onActivityResult, using the
 * fields for the SSO token, saved token, login info and URLs.
 */
package net.cj.cjhv.gs.tving.view.intro;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.consts.SCHEMES;
import net.cj.cjhv.gs.tving.common.util.AdvertisingIdHelper;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.CNUtilSystem;
import net.cj.cjhv.gs.tving.common.util.EmulatorCheck;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.data.CNAppBootInfo;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNHomeExposureInfo;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNLoginInfo;
import net.cj.cjhv.gs.tving.common.data.CNServerInfo;
import net.cj.cjhv.gs.tving.common.data.CNTTVInfo;
import net.cj.cjhv.gs.tving.api.ApiRequest3;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.gcm.register.CNGCMRegisterManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide2.CNBeginnersGuide2Activity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.intro.urlscheme.CNIntentManager;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

import com.ralromex.player.util.PlayerLog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HostPolicy;

public class CNIntroActivity extends CNActivity {

    /**
     * Each request code here must equal a literal case in loginCallback's switch, because replies
     * are routed only by that number. Changing one value without the matching case drops its reply
     * silently.
     */
    private final int	statusTtvRequestCode = 7001;
    private final int	serverInfoRequestCode = 2001;
    private final int	bootInfoRequestCode = 1001;
    private final int	homeInfoRequestCode = 3001;

    private final int	lastWatchedRequestCode = 1004;
    private final int	logParamRequestCode = 1005;
    private final int	noticeRequestCode = 1006;
    private final int	eventRequestCode = 1007;
    /**
     * Lowest category version sent with boot info. A stored version below this, or equal to
     * obsoleteCategoryVersion, clears the cached categories and is replaced by this value.
     */
    private final int	categoryVersion = 27;
    private final int   obsoleteCategoryVersion = 35;

    /**
     * Passed to startActivityForResult for the agreement web page and checked in onActivityResult
     * to resume login afterwards.
     */
    private final int	agreementRequestCode = 1008;

    private LoginManager loginManager = null;

    private ApiRequester apiRequester = null;
    private CmsContentPresenter tvingStatusRequester = null;
    private CmsContentPresenter	homeRequester = null;
    private CNJsonParser apiClient = null;

    /**
     * Set from a login reply with header status 302 and read by moveToAgreementWebView when the
     * user accepts dialog 15.
     */
    String  agreementUrl;

    /**
     * Filled from the first boot-info entry and handed to the market launcher when the user
     * chooses to update.
     */
    private String  updateUrl = "";

    /**
     * Parsed SSO login reply. It is cleared when the user declines the agreement dialog.
     */
    CNLoginInfo loginInfo;

    /**
     * Read from the KEY_CJONE_SSOQ preference during boot info. While it is non-empty, goNext2
     * skips the first-run beginner guide and loginWithSsoToken is retried with it after the
     * agreement page.
     */
    private String ssoToken = null;

    /**
     * Makes startInitialization run only on the first focus gain of this activity instance.
     */
    private boolean firstFocus = true;

    /**
     * Holds the TVING_TOKEN preference captured by saveLoginState across its logout. It is written
     * back and set to null after the agreement page returns or the agreement is declined.
     */
    private String tvingToken = "";

    /**
     * Single receiver for the apiRequester and presenter replies created in startInitialization.
     * The code selects the handler, so several requests can be in flight at once. Code 1005 is
     * only logged, and any code not listed is ignored.
     */
    private ResultCallback<String> loginCallback = new ResultCallback<String>() {
        @Override
        public void onResult(int code, String result) {
            Logger.debug(">> process()" + code);
            switch (code) {
                case 1001:
                    onReceiveBootInfo2(result);
                    break;
                case 2001:
                    onReceiveServerInfo2(result);
                    break;
                case 3001:
                    onReceiveHomeInfo2(result);
                    break;
                case 7001:
                    onReceiveTtvInfo2(result);
                    break;
                case 1004:
                    onReceiveLastWatchedChannel2(result);
                    break;
                case 1005:
                    Logger.debug("++ param = " + result);
                    break;
                case 1006:
                    storeListCount(result, "PREF_NOTICE_TOTAL_COUNT");
                    break;
                case 1007:
                    storeListCount(result, "PREF_EVENT_TOTAL_COUNT");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        // The landscape layout and full-screen flag are used only when the stored mode preference
        // equals "PREF_TV_MODE"; any other or missing value keeps the portrait layout.
        int resId = R.layout.layout_intro;
        if ("PREF_TV_MODE".equals(PrefUtil.getString("PREF_TVING_MODE"))) {
            hideNotificationBar();
            resId = R.layout.layout_intro_land;
        }
        return resId;
    }

    /**
     * ORs FLAG_FULLSCREEN into the window's current attributes, so flags already set are kept. It
     * is called while the layout id is being resolved.
     */
    private void hideNotificationBar() {
        Logger.debug(">> CNIntroActivity::hideNotificationBar()");
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initActivity() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(">> onCreate()");

        // 날짜가 바뀌면 이미지 캐시를 모두 비운다
        String strCurDate = DateFormatter.format(new Date(), "yyyyMMdd");
        // The day string is compared with the one saved at the last clearing. Any difference,
        // including no saved value, clears the memory and disk image caches and saves today's day,
        // so clearing happens at most once per calendar day.
        String strPrevCacheStartDate = PrefUtil.getString("PREF_IMAGE_CACHE_START_DATE");
        Logger.info("++ strCurDate : " + strCurDate);
        Logger.info("++ strPrevCacheStartDate : " + strPrevCacheStartDate);
        if (!strCurDate.equals(strPrevCacheStartDate)) {
            ImageLoader.clearMemoryCache();
            ImageLoader.clearDiskCache();
            ImageLoader.clearDiskCache();
            PrefUtil.putString("PREF_IMAGE_CACHE_START_DATE", strCurDate);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        float densityDpi = dm.density;


    }

    @Override
    protected void onDestroy() {
        Logger.info(">> onDestroy()");
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The screen view is sent on every start, so returning to the splash counts again.
        AnalyticsTracker.onActivityStart();
        AnalyticsTracker.sendScreen("/tvingintro/splash");
    }

    @Override
    protected void onStop() {
        super.onStop();

        AnalyticsTracker.onActivityStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the agreement page's result is handled here, and other codes fall through to the
        // superclass. The token captured by saveLoginState is restored first. Then RESULT_OK
        // retries the SSO login with the same token, and any other result proceeds without
        // auto-login.
        if (requestCode == agreementRequestCode) {

            if (!TextUtils.isEmpty(tvingToken)) {
                PrefUtil.putString("TVING_TOKEN", tvingToken);
                tvingToken = null;
            }

            if (resultCode == RESULT_OK) {
                loginWithSsoToken(ssoToken);
            } else {
                goNext2(false);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDialogResult(int dialogIndex, int buttonSelected) {
        // The index is the first argument given to showMsgBoxWithText elsewhere in this class: 3
        // login failure, 15 agreement, 24 exit, 53 other account signed in, 58 server message, 63
        // block, 8 optional update, 9 forced update. The button values compared are the ones those
        // dialogs report.
        switch (dialogIndex) {
            case 3:
                // Dialog 3 comes from a failed auto-login. Its confirming button opens the login
                // page with a redirect back to creating main and finishes this screen; the other
                // continues with auto-login marked as failed.
                if (buttonSelected == 3) {
                    Intent intent = new Intent(CNIntroActivity.this, CNLoginActivity.class);
                    intent.putExtra("RedirectActivity", "MAIN_ACTIVITY_CREATE");
                    startActivity(intent);
                    finish();
                } else {
                    goNext2(true);
                }
                break;
            case 15:
                if (buttonSelected == 15) {
                    // 약관동의로 이동
                    saveLoginState();
                    moveToAgreementWebView();
                } else {
                    // Declining the agreement drops the parsed login. The saved token is restored
                    // only if saveLoginState ran, because tvingToken is otherwise empty.
                    loginInfo = null;

                    if (!TextUtils.isEmpty(tvingToken)) {
                        PrefUtil.putString("TVING_TOKEN", tvingToken);
                        tvingToken = null;
                    }
                    goNext2(false);
                }
                break;
            case 24:
                if (buttonSelected == -1) {

                    // Shared exit sequence, also used for the no-network, emulator and
                    // forced-update exits. It moves the task to the back, kills the package's
                    // background processes, finishes, and then kills this process, so nothing
                    // after it runs.
                    moveTaskToBack(true);
                    ActivityManager mAmngr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

                    mAmngr.killBackgroundProcesses(getPackageName());
                    finish();
                    Process.killProcess(Process.myPid());
                }
                break;
            case 53:
                // Dialog 53 appears when the SSO user differs from the signed-in one. Button 50
                // logs the current user out and stores the SSO token, so goNext2 then sees a token
                // and starts auto-login. Any other button continues with the existing session.
                if (buttonSelected == 50) {
                    if (loginManager != null) {
                        loginManager.logout();
                    }
                    PrefUtil.putString("CUST_CJ_SSOQ_TOKEN", ssoToken);
                }
                goNext2(false);
                break;
            // Dialog 58 shows a server message after a failed auto-login; any button continues to
            // normal navigation.
            case 58:
                goNext2(true);
                break;
            // Dialog 63 is the block notice from boot info, so any button ends the splash with no
            // further navigation.
            case 63:
                finish();
                break;
            case 8:
                // Optional update: the confirming button opens the store and any other continues
                // into the app.
                if (buttonSelected == 8) {
                    moveToMarket();
                } else {
                    goNext2(false);
                }
                break;
            case 9:
                // Forced update: -1 opens the store and 9 exits the app; the dialog is made
                // non-cancelable when it is shown.
                if (buttonSelected == -1) {
                    moveToMarket();
                } else if (buttonSelected == 9) {
                    moveTaskToBack(true);
                    ActivityManager mAmngr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

                    mAmngr.killBackgroundProcesses(getPackageName());
                    finish();
                    Process.killProcess(Process.myPid());
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Initialization waits for the first focus gain so it starts after the window is visible.
        // The flag is cleared before starting so later focus changes, such as dialogs closing, do
        // not restart the chain.
        if (firstFocus) {
            if (hasFocus) {

                firstFocus = false;
                startInitialization();
            }
        }
    }

    private void startInitialization() {
        // The app id is normalized before anything else because later requests send it. An
        // emulator shows exit dialog 24 and stops here. The helpers created below are used by
        // every later request and parse step, so those steps depend on this having run.
        updateAppIdIfNeeded();

        if (EmulatorCheck.isEmulator(this)) {
            showMsgBoxWithText(this, 24, 0,
                    getResources().getString(R.string.dialog_description_not_running_on_emulator), "종료", "종료");
            return;
        }

        if (checkNetworkConnected()) {
            loginManager = new LoginManager(this);

            apiRequester = new ApiRequester(this, loginCallback);
            tvingStatusRequester = new CmsContentPresenter(this, loginCallback);
            homeRequester = new CmsContentPresenter(this, loginCallback);
            apiClient = new CNJsonParser();

            requestTvingStatus();
        }
    }

    private void updateAppIdIfNeeded() {
        // The application's id wins over the stored one. Any id that is not exactly one of the two
        // accepted values is collapsed: if it contains the first value it becomes that value,
        // otherwise the second. For example, the first value with a "_dev" suffix maps to the
        // first value, and "dev" maps to the second. The result is saved to both places.
        String strAppIdPref = "";
        if (!TextUtils.isEmpty(CNApplication.getAppId())) {
            strAppIdPref = CNApplication.getAppId();
        } else {
            strAppIdPref = PrefUtil.getString("APP_ID");
        }
        if (!"tstore".equals(strAppIdPref) && !"tving".equals(strAppIdPref)) {
            if (strAppIdPref.contains("tstore")) {
                strAppIdPref = "tstore";
            } else {
                strAppIdPref = "tving";
            }
            CNApplication.setAppId(strAppIdPref);
            PrefUtil.putString("APP_ID", strAppIdPref);
        }
    }

    private boolean checkNetworkConnected() {
        // A missing connection shows exit dialog 24; the caller stops the chain on false.
        boolean isConnected = NetworkUtil.isConnected(getApplicationContext());
        if (!isConnected) {
            showMsgBoxWithText(this, 24, 0,
                    getResources().getString(R.string.dialog_description_not_connected_network), "종료", "종료");
        }

        return isConnected;
    }

    private void requestServerInfo3() {
        Logger.info(">> requestServerInfo()");
        // Second step of the chain; its reply reaches onReceiveServerInfo2 through code 2001.
        apiRequester.requestServerInfo(serverInfoRequestCode);
    }

    private void requestTvingStatus() {
        Logger.info(">> requestStatusTtv()");
        // First step of the chain; its reply reaches onReceiveTtvInfo2 through code 7001.
        apiRequester.requestTtvStatus(statusTtvRequestCode);
    }

    private void requestBootInfo2() {
        Logger.info(">> requestBootInfo()");

        String strAppId = CNApplication.getAppId();
        String strDeviceId = CNUtilSystem.getDeviceToken();
        String strDeviceName = android.os.Build.MODEL;
        // A stored version of 0 (nothing stored) or 26 is below 27, so the cached categories are
        // cleared and 27 is sent. A stored 35 is reset the same way. A stored 30 is sent
        // unchanged.
        int categoryReqVer = PrefUtil.getInt("CATEGORY_VERSION", 0);


        //noinspection ConstantConditions
        if (categoryReqVer < categoryVersion || categoryReqVer == obsoleteCategoryVersion) { // 분류값이 없거나 구 버전이면 초기화
            PrefUtil.putString("CATEGORY", null);
            categoryReqVer = categoryVersion;
        }

        if (categoryReqVer == 0) {
            categoryReqVer = categoryVersion;
        }
        String strAppVer = "";
        try {
            // versionName stays the empty string if the package lookup fails.
            strAppVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger.info(">> requestBootInfo() strAppId = " + strAppId);

        // The empty string, the code "POCD0100" and the zero coordinates are fixed values on every
        // call; the reply arrives as code 1001.
        apiRequester.requestBootInfo(bootInfoRequestCode, strAppId, strDeviceId, strDeviceName, "", "POCD0100", 0.0, 0.0, categoryReqVer, strAppVer);
    }

    private void onReceiveTtvInfo2(String strResult) {
        Logger.info(">> onReceiveTtvInfo()");

        // When the reply says TTV mode is on, the TTV URL is opened and the splash ends. Every
        // other outcome, including a null result, another type, or an exception from parsing,
        // continues to the server-info request, so the chain always either ends or moves on.
        try {
            apiClient.parseTtvInfo(strResult, new CNJsonParser.CNParserListener() {
                @Override
                public void onParsingComplete(Object result) {
                    if(result != null && result instanceof CNTTVInfo) {
                        CNTTVInfo ttvInfo = (CNTTVInfo) result;
                        if (ttvInfo != null && ttvInfo.isTtvMode()) {
                            ContentLauncher.openTtv(CNIntroActivity.this, ttvInfo.getTtvUrl());
                            CNIntroActivity.this.finish();
                        } else {
                            requestServerInfo3();
                        }
                    } else {
                        requestServerInfo3();
                    }
                }
            });
        } catch (Exception e) {
            Logger.error(e.getMessage());
            requestServerInfo3();
        }
    }


    private void onReceiveServerInfo2(String strResult) {
        Logger.info(">> onReceiveServerInfo()");

        // A parse failure leaves serverInfo null. The host selection below is then skipped and the
        // current app id is kept, but the chain still continues.
        CNServerInfo serverInfo = null;
        try {
            serverInfo = apiClient.parseServerInfo(strResult);
        } catch (Exception e) {
            serverInfo = null;
            e.printStackTrace();
        }
        if (serverInfo != null)
        {
            try {
                String strTempAppVer = null;
                try {
                    strTempAppVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                Logger.info(">> appVersion : " + strTempAppVer);
                Logger.info(">> serverInfo.getAndIngVer : " + serverInfo.getAndIngVer());
                Logger.info(">> serverInfo.getAndIngIsyn : " + serverInfo.getAndIngIsyn());
                Logger.info(">> serverInfo.getIngHost : " + serverInfo.getIngHost());
                Logger.info(">> serverInfo.getSerHost : " + serverInfo.getSerHost());

                String strIngVer = serverInfo.getAndIngVer();
                String strIngYn = serverInfo.getAndIngIsyn();
                String strHost = "";
                // 진행 중 버전이 현재 앱 버전이고 사용 중이면 IngHost를 사용한다
                if (PriceFormatter.isEmpty(strIngVer) || !strIngVer.equals(strTempAppVer) || PriceFormatter.isEmpty(strIngYn)
                        || !"Y".equals(strIngYn.toUpperCase())) {
                    strHost = serverInfo.getSerHost();
                } else {
                    strHost = serverInfo.getIngHost();
                }
                // A host named "DEV" or "QC" in any case selects the "dev" or "test" id. Any other
                // or empty host, or an exception while choosing, falls back to the default id set
                // in the else branches.
                if (!PriceFormatter.isEmpty(strHost)) {
                    if (("DEV").equals(strHost.toUpperCase())) {
                        CNApplication.setAppId("dev");
                    } else if (("QC").equals(strHost.toUpperCase())) {
                        CNApplication.setAppId("test");
                    } else {
                        CNApplication.setAppId("tving");
                    }
                } else {

                    CNApplication.setAppId("tving");
                }
            } catch (Exception e) {
                e.printStackTrace();
                CNApplication.setAppId("tving");
            }
        }

        // Developer preferences are applied after the server's choice so they override it. The dev
        // flag is checked last, so it wins when both it and the QC flag are set.
        boolean bIsConnectLogServer = PrefUtil.getBoolean("PREF_DEVELOPER_LOG_MODE", false);
        boolean bIsConnectQCServer = PrefUtil.getBoolean("PREF_DEVELOPER_QC_MODE", false);
        boolean bIsConnectDevServer = PrefUtil.getBoolean("PREF_DEVELOPER_DEV_MODE", false);

        if (bIsConnectLogServer) {
            AppConfig.DEVELOPER_MODE = true;
        }

        if (bIsConnectQCServer) {
            CNApplication.setAppId("test");
        }

        if (bIsConnectDevServer) {
            CNApplication.setAppId("dev");
        }

        // Home exposure continues the chain. The notice, event and advertising-id requests run
        // alongside and never gate navigation.
        requestHomeExposureInfo2();

        requestNoticeList2();
        requestEventList2();
        requestAdvertisingId2();

    }

    private void onReceiveBootInfo2(String strResult) {
        // An empty reply, a parse failure or an empty list returns here before any dialog,
        // navigation or GCM registration.
        if (strResult == null || strResult.isEmpty()) {
            Logger.error(">> onReceiveBootInfo() - json string is null!!!!");
            return;
        }

        Logger.info(">> onReceiveBootInfo()");

        ArrayList<CNAppBootInfo> bootInfos = null;
        try {
            bootInfos = apiClient.parseBootInfo(strResult);
            if (bootInfos == null || bootInfos.size() < 1) {
                Logger.warn("-- bootInfos is null");
                return;
            }
        } catch (Exception e) {

            return;
        }

        // Only the first boot entry is read.
        updateUrl = bootInfos.get(0).m_upd_url;
        String strVersion = bootInfos.get(0).m_cur_ver;
        String updateType = bootInfos.get(0).m_Update_Type;
        String blockUpdate = bootInfos.get(0).m_isBlock;
        String strNotify = bootInfos.get(0).m_notify;
        String blockMsg = bootInfos.get(0).m_blockMsg;

        Logger.debug("onReceiveBootInfo() ++ Update URL = " + updateUrl);
        Logger.debug("onReceiveBootInfo() ++ Current Version = " + strVersion);
        Logger.debug("onReceiveBootInfo() ++ Update Type = " + updateType);
        Logger.debug("onReceiveBootInfo() ++ Block YN = " + blockUpdate);
        Logger.debug("onReceiveBootInfo() ++ Block message = " + blockMsg);
        Logger.debug("onReceiveBootInfo() ++ notification message = " + strNotify);

        // 첫 실행이거나 앱이 업데이트되면 화질 설정을 다시 초기화하도록 한다
        int curAppVersion = CNUtilSystem.getApplicationVersionCode();
        int prevAppVersion = PrefUtil.getInt("PREF_APP_VERSION", -1);

        if (-1 == prevAppVersion || curAppVersion > prevAppVersion) {
            PrefUtil.putBoolean("PREF_FIRSTACCESS_QUALITY", false);
        }

        try {
            if (!PrefUtil.getBoolean("PREF_FIRSTACCESS_QUALITY", false)) {

                PrefUtil.putString("PREF_LIVE_QUALITY_CODE", "");
                PrefUtil.putString("PREF_VOD_QUALITY_CODE", "");
                PrefUtil.putBoolean("PREF_FIRSTACCESS_QUALITY", true);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // Saved after the comparison so the next launch compares against this version.
        PrefUtil.putInt("PREF_APP_VERSION", curAppVersion);

        // The developer block-mode preference suppresses a server block.
        if (PrefUtil.getBoolean("PREF_DEVELOPER_BLOCK_MODE", false)) {
            blockUpdate = "N";
        }
        boolean bUpdateAvailabel = isUpdateAvailable(strVersion);
        if (!TextUtils.isEmpty(blockUpdate)) {
            blockUpdate = blockUpdate.toUpperCase();
        }

        // A block wins over any update. A forced ("F") update comes before an optional ("N") one,
        // and only when isUpdateAvailable finds the server version higher. Each dialog's buttons
        // resume the flow in onDialogResult.
        if (("Y").equals(blockUpdate)) {
            showMsgBoxWithText(this, 63, 0, blockMsg, "\ud655\uc778", "");
        } else if (bUpdateAvailabel && updateType.equals("F")) {
            showMsgBoxWithText(this, 9, 0, strNotify, "업데이트", "");
            getCurrentDialog().setCancelable(false);
        } else if (bUpdateAvailabel && updateType.equals("N")) {
            showMsgBoxWithText(this, 8, 1, strNotify, "취소", "업데이트");
        } else {
            // The SSO token is read and then removed from preferences, so a handed-over token is
            // used by one launch only. It is kept in the field for goNext2 and a later retry.
            if (blockUpdate == null || !blockUpdate.equals("Y")) {
                ssoToken = PrefUtil.getString("KEY_CJONE_SSOQ");

                PrefUtil.remove("KEY_CJONE_SSOQ");

                if (TextUtils.isEmpty(ssoToken)) {
                    goNext2(false);
                } else {
                    loginWithSsoToken(ssoToken);
                }
            }
        }

        // GCM registration runs on every path that gets past parsing, including the block and
        // update dialogs.
        registerGcm();
    }

    private void onReceiveHomeInfo2(String strResult) {
        // Every failure path here still requests boot info, so home categories are optional and
        // never stop the chain.
        if (strResult == null || strResult.isEmpty()) {
            Logger.error(">> onReceiveHomeInfo() - json string is null!!!!");
            requestBootInfo2();
            return;
        }

        Logger.info(">> onReceiveHomeInfo()");

        ArrayList<CNHomeExposureInfo> homeInfos = null;
        try {
            homeInfos = apiClient.parseHomeExposureInfo(strResult);
            Logger.debug(">> onReceiveHomeInfo() -> homeInfos : " + homeInfos);
            if (homeInfos == null || homeInfos.size() < 1) {
                requestBootInfo2();
                return;
            }

            // Both lists are cleared before refilling so a repeated reply does not leave
            // duplicates.
            getDataManager().getGuestCategoryList().clear();
            getDataManager().getCategoryList().clear();

            for (CNHomeExposureInfo homeInfo : homeInfos) {
                CNAppCategoryInfo categoryInfo = new CNAppCategoryInfo();
                categoryInfo.setCategoryName(homeInfo.getExpose_nm());
                categoryInfo.setApiUrl(homeInfo.getApi_param());
                categoryInfo.setOperatorApiUrl(homeInfo.getApi_oper());
                categoryInfo.setExpose_cd(homeInfo.getExpose_cd());
                categoryInfo.setExpose_ord(homeInfo.getExpose_ord());
                categoryInfo.setExpose_nm(homeInfo.getExpose_nm());
                categoryInfo.setExpose_type(homeInfo.getExpose_type());
                categoryInfo.setLogin_yn(homeInfo.getLogin_yn());
                categoryInfo.setApi_param(homeInfo.getApi_param());
                categoryInfo.setApi_oper(homeInfo.getApi_oper());
                categoryInfo.setPay_yn(homeInfo.getPay_yn());
                categoryInfo.setMore_type(homeInfo.getMore_type());
                categoryInfo.setMore_url(homeInfo.getMore_url());

                // Entries whose login flag is "Y" in any case go only to the full list; all others
                // go to both lists. Order follows the reply.
                if (homeInfo.getLogin_yn() != null && "Y".equalsIgnoreCase(homeInfo.getLogin_yn())) {

                    // Do nothing
                } else {
                    getDataManager().getGuestCategoryList().add(categoryInfo);
                }

                getDataManager().getCategoryList().add(categoryInfo);
            }
        } catch (Exception e) {
            requestBootInfo2();
            return;
        }

        requestBootInfo2();
    }

    private void requestHomeExposureInfo2() {
        Logger.info(">> requestHomeExposureInfo()");
        // The reply arrives as code 3001 and is handled by onReceiveHomeInfo2.
        apiRequester.requestHomeExposureInfo(homeInfoRequestCode, "HAPP");
    }

    private void loginWithSsoToken(String ssoToken) {

        // This request uses its own callback rather than loginCallback, so its code 0 never
        // reaches the shared switch. The parser is created if missing because this can also run
        // from onActivityResult. The ssoToken used inside is this method's parameter.
        ApiRequest3 request = new ApiRequest3(this, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String result) {

                if (apiClient == null) {
                    apiClient = new CNJsonParser();
                }

                apiClient.refineLoginInfoSync(result, new CNJsonParser.CNParserListener() {
                    @Override
                    public void onParsingComplete(Object result) {
                        if (result == null) {
                            goNext2(false);
                            return;
                        }
                        loginInfo = (CNLoginInfo) result;

                        String strHeaderStatus = loginInfo.getHeaderStatus();

                        // Status 200: with a signed-in user, matching user numbers continue and a
                        // different one asks through dialog 53. With no signed-in user, the token
                        // is stored so goNext2 treats the launch as auto-login. Status 302 needs
                        // agreement first; any other status continues without SSO.
                        if ("200".equals(strHeaderStatus)) {
                            String strUserNo = loginInfo.getUserNo();
                            if (LoginManager.isLoggedIn()) {
                                if (!TextUtils.isEmpty(strUserNo) && strUserNo.equals(PrefUtil.getString("CUST_NO"))) {
                                    goNext2(false);
                                } else {
                                    showAlreadyLoggedInDialog();
                                }
                            } else {
                                PrefUtil.putString("CUST_CJ_SSOQ_TOKEN", ssoToken);
                                goNext2(false);
                            }
                        } else if ("302".equals(strHeaderStatus)) {
                            agreementUrl = loginInfo.getAgreementUrl();
                            showAgreementDialog(loginInfo.getHeaderMessage());
                        } else {
                            goNext2(false);
                        }
                    }
                });
            }
        });
        request.requestSsoLogin(0, ssoToken);
    }

    private void saveLoginState() {
        // Five login preferences and the saved token are read before logout and the five are
        // written back after it, so they keep their values across the logout. The token itself is
        // restored later from tvingToken.
        String login_ID = PrefUtil.getString("CUST_ID");
        String login_PW = PrefUtil.getString("CUST_PW");

        String lastLoginType = PrefUtil.getString("TYPE_FOR_AUOT_LOGIN");		// 마지막 로그인 타입

        String autoLogin = PrefUtil.getString("AUTO_LOGIN");

        String ssoqToken = PrefUtil.getString("CUST_CJ_SSOQ_TOKEN");

        tvingToken = PrefUtil.getString("TVING_TOKEN");

        loginManager.logout();

        PrefUtil.putString("CUST_ID", login_ID);
        PrefUtil.putString("CUST_PW", login_PW);
        PrefUtil.putString("TYPE_FOR_AUOT_LOGIN", lastLoginType);
        PrefUtil.putString("AUTO_LOGIN", autoLogin);
        PrefUtil.putString("CUST_CJ_SSOQ_TOKEN", ssoqToken);
    }

    private void showAgreementDialog(String msg) {
        // Dialog 15 has two buttons; its result is handled in onDialogResult, which either opens
        // the agreement page or continues without login.
        showMsgBoxWithText(this, 15, 1, msg, "취소", "확인");
    }

    public void showAlreadyLoggedInDialog() {
        showMsgBoxWithText(this, 53, 1, getResources().getString(R.string.dialog_already_logined_other_id), "취소", "확인");
    }

    private void requestNoticeList2() {
        Logger.info(">> requestNoticeList()");
        if (apiRequester != null) {
            // Only the total count from this reply is kept, stored through storeListCount under
            // code 1006.
            apiRequester.requestNoticeList(noticeRequestCode, "POCD0100", 1, 1);
        }
    }

    private void requestAdvertisingId2() {
        Logger.info(">> requestAdvertisingId()");

        try {
            // Any failure is logged and ignored, so the advertising id never blocks startup.
            AdvertisingIdHelper.requestAdvertisingId(getApplicationContext());
        } catch (Exception e) {
            PlayerLog.error(e.getMessage());
        }
    }

    private void requestEventList2() {
        Logger.info(">> requestEventList()");
        if (apiRequester != null) {
            apiRequester.requestEventList(eventRequestCode, "POCD0100", 1, 1);
        }
    }

    private void storeListCount(String strResult, String storeKey) {
        // Shared by the notice and event replies; the key decides which preference receives the
        // parsed total count.
        int count = apiClient.parseTotalCount(strResult);
        Logger.info(String.format(">> onReceiveNoticeOrEventList() number of %s: %d", storeKey, count, Locale.KOREA));
        PrefUtil.putInt(storeKey, count);
    }

    private void requestLastWatchedChannel() {
        // The offset passed is (-1) * 3 * 30 = -90; the reply arrives as code 1004.
        tvingStatusRequester.requestWatchHistory(lastWatchedRequestCode, 0, DateFormatter.getOffsetDate((-1) * 3 * 30),
                1, 1);
    }

    private void onReceiveLastWatchedChannel2(String strResult) {
        // The first history entry's channel code is saved when present. A null reply, an empty
        // list or an empty code saves the fixed code "C00551" instead. In both cases the
        // preference is non-empty before moveToTvModePlayer runs, so it opens the player and does
        // not request the history again.
        if (strResult != null) {
            Logger.debug(">> onReceiveLastWatchedChannel()");

            ArrayList<CNLastViewContentInfo> lastViewedInfo = null;
            CNJsonParser apiClient = new CNJsonParser();
            lastViewedInfo = apiClient.parseLastViewContentList(strResult);

            if (lastViewedInfo != null && lastViewedInfo.size() > 0) {
                String channelCode = lastViewedInfo.get(0).getChannelCode();
                if (channelCode != null && !channelCode.isEmpty()) {
                    Logger.debug("-- last view channel " + channelCode);
                    PrefUtil.putString("PREF_LAST_WATCHED_CHANNEL", channelCode);
                    moveToTvModePlayer();
                    return;
                }
            }
        }

        PrefUtil.putString("PREF_LAST_WATCHED_CHANNEL", "C00551");
        moveToTvModePlayer();
    }

    private void autoLoginAsUserId2() {
        Logger.info(">> autoLoginAsUserId()");
        // When tryAutoLogin returns true the splash stays open and the result arrives through
        // handleLoginResult. False continues with auto-login marked as failed. With no
        // loginManager, it returns without navigating.
        if (loginManager == null || loginManager.tryAutoLogin()) {
            return;
        } else {
            goNext2(true);
        }
    }

    private void onAutoLoginResult(String strParam) {
        // The parameter has the form "status###message". For example, "401###text" gives status
        // "401" and message "text". 200 continues to navigation. 400, 404 and 302 show dialog 3
        // for wrong login details, and 401 shows it for a wrong password. Any other status shows
        // its message in dialog 58, or continues when there is none. An empty parameter continues.
        Logger.info(">> onUpdateView() - to receive auto login result");
        Logger.error("----> strParam : " + strParam);
        if (!TextUtils.isEmpty(strParam)) {
            String strHeaderStatus = "";
            String strMsg = "";

            String[] paramSplit = strParam.split("###");
            if (paramSplit != null) {
                if (paramSplit.length > 0) {
                    strHeaderStatus = paramSplit[0];
                }

                if (paramSplit.length >= 2) {
                    strMsg = paramSplit[1];
                }
            }

            if ("200".equals(strHeaderStatus)) {
                goNext2(true);
            } else if ("404".equals(strHeaderStatus) || "400".equals(strHeaderStatus)
                    || "302".equals(strHeaderStatus)) {
                showMsgBoxWithText(this, 3, 1,
                        getString(R.string.login_miss_enter_login_info), "취소", "확인");
            } else if ("401".equals(strHeaderStatus)) {
                showMsgBoxWithText(this, 3, 1, getString(R.string.login_miss_password),
                        "취소", "확인");
            } else {
                if (!TextUtils.isEmpty(strMsg)) {
                    showMsgBoxWithText(this, 58, 0, strMsg, "확인", "");
                } else {
                    goNext2(true);
                }
            }
        } else {
            goNext2(true);
        }
    }

    @Override
    public void handleLoginResult(String strParam) {
        onAutoLoginResult(strParam);
    }

    private void goNext2(boolean bIsAutoLoginFailed) {
        // Passing true skips the auto-login branch and goes straight to navigation. On a first run
        // with no SSO token, the beginner guide is shown. Otherwise auto-login applies when
        // AUTO_LOGIN is "Y" or an SSO token is stored.
        Logger.info(">> goNext()");

        boolean bFinish = true;
        boolean bFirstAccessMain = PrefUtil.getBoolean("PREF_FIRSTACCESS_MAIN", true);

        if (bFirstAccessMain && TextUtils.isEmpty(ssoToken)) {

            moveToBeginnerGuide();
        } else {
            boolean bIsAutoLogin = "Y".equals(PrefUtil.getString("AUTO_LOGIN", "N"));
            bIsAutoLogin = bIsAutoLogin
                    || !TextUtils.isEmpty(PrefUtil.getString("CUST_CJ_SSOQ_TOKEN"));

            // Navigation order: URL scheme, TV-mode player, beginner guide on first run,
            // permission guide once, then main. For example, a returning user with AUTO_LOGIN "Y"
            // and false here goes to autoLoginAsUserId2 instead, and the splash stays open.
            if (bIsAutoLoginFailed || (!bIsAutoLogin)) {
                if (!handleUrlScheme()) {
                    if ("PREF_TV_MODE".equals(PrefUtil.getString("PREF_TVING_MODE"))) {
                        moveToTvModePlayer();
                    } else {
                        if (bFirstAccessMain) {
                            moveToBeginnerGuide();
                        } else {
                            boolean firstAccessPermission = PrefUtil.getBoolean("PREF_FIRST_ACCESS_PERMISSION", true);
                            if (firstAccessPermission) {
                                ContentLauncher.showPermissionGuide(this);
                            } else {
                                moveToMain();
                            }

                        }
                    }
                }
            } else {
                autoLoginAsUserId2();
                bFinish = false;
            }
        }

        // The splash finishes after every branch except a started auto-login, because that path
        // still needs this activity for handleLoginResult and its dialogs.
        if (bFinish) {
            finish();
        }
    }

    private boolean handleUrlScheme() {
        // Returns true when the launch intent's scheme was handled: login, theme and play always
        // count, and web counts when moveToWebFromScheme opens something. Any other action, and an
        // intent without a scheme, returns false, so goNext2 runs its normal navigation.
        Intent intent = getIntent();
        Logger.debug("++ Scheme = " + intent.getScheme());

        CNIntentManager parser = new CNIntentManager(intent);
        if (parser.hasUrlScheme()) {
            String strAction = parser.getActionHost();
            Logger.debug("-- Action = " + strAction);

            if ("login".equals(strAction)) {

                moveToLogin(intent);
                return true;
            } else if ("theme".equals(strAction)) {

                moveToThemeScreen(parser);
                return true;
            } else if ("web".equals(strAction)) {

                return moveToWebFromScheme(parser);
            } else if ("play".equals(strAction)) {
                moveToPlayerFromScheme(parser);
                return true;
            } else if ("recommend".equals(strAction) || "live".equals(strAction) || "vod".equals(strAction)
                    || "movie".equals(strAction) || "free".equals(strAction) || "search".equals(strAction)
                    || "my".equals(strAction) || "schedule".equals(strAction) || "event".equals(strAction)
                    || "packagelist".equals(strAction) || "set".equals(strAction) || "web".equals(strAction)
                    || "channellist".equals(strAction)) {
            }
        }

        return false;
    }

    private void moveToLogin(Intent receiveIntent) {
        // The redirect extra is added unless the launch came from the widget with the flag "Y".
        Intent moveLoginIntent = new Intent(this, CNLoginActivity.class);
        String strFromWidget = receiveIntent.getStringExtra("CNWidget.KEY_FROM_WIDGET");
        if (TextUtils.isEmpty(strFromWidget) || !"Y".equals(strFromWidget)) {
            moveLoginIntent.putExtra("RedirectActivity", "CNMyTvingActivity");
        }
        startActivity(moveLoginIntent);
    }

    private void moveToAgreementWebView() {
        Logger.debug(">> move2AgreementWebView()");

        // Started for result with agreementRequestCode so that onActivityResult can restore the
        // saved token and retry the SSO login.
        Intent wvIntent = new Intent(this, CNWebViewActivity.class);
        wvIntent.putExtra("setURL", agreementUrl);
        wvIntent.putExtra("setTitle", "약관동의");
        wvIntent.putExtra("setPage", "Agreements");
        startActivityForResult(wvIntent, agreementRequestCode);
    }

    private void moveToThemeScreen(CNIntentManager parser) {
        Logger.debug(">> CNStartActivity::goThemeActivity()");

        AnalyticsTracker.sendPageView("/tvingstart/push");

        // Keys are taken by index from SCHEMES.URL_KEYS. JSON is built only when the code is
        // non-empty, and the title is added only when it is not blank. For example, code "A1" with
        // title " " gives {"theme_cd":"A1"}. An empty object leaves out the CurrentData extra.
        HashMap<String, String> map = parser.getParamsMap();
        String cd = map.get(SCHEMES.URL_KEYS[2]);
        Logger.debug("++ cd = " + cd);

        String title = map.get(SCHEMES.URL_KEYS[10]);
        Logger.debug("++ Title = " + title);

        JSONObject json = new JSONObject();
        if (cd != null && cd.length() > 0) {
            try {
                json.put("theme_cd", cd);
                if (title != null && title.trim().length() > 0) {
                    json.put("title", title);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        int iSize = json.length();
        Logger.debug("++ Length = " + iSize);

        Intent intent = null;
        if (iSize > 0) {
            intent = new Intent(this, CNWebViewActivity.class);
            intent.putExtra("CurrentData", json.toString());
        } else {
            intent = new Intent(this, CNWebViewActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("BackActivity", CNMainActivity.class.toString());
        startActivity(intent);
    }

    private boolean moveToWebFromScheme(CNIntentManager parser) {
        Logger.debug(">> move2Web()");
        // Returns false for a missing or blank url, or a type that is neither "out" nor "in". The
        // decoded form is only logged; the raw url is what gets opened.
        String urlString = parser.getParamsMap().get("url");
        Logger.debug("++ URL = " + urlString);

        if (urlString != null && urlString.trim().length() > 0) {
            Logger.debug("++ Decoded URL = " + decodeUrl2(urlString));

            // only the service's own pages open in the app's web view; another site's page opens in the browser, as "out"
            Uri page = Uri.parse(urlString);
            // For "out", or "in" with a host the policy rejects, main is opened first and the page
            // second, so main is under the browser. If starting the page throws, only main opens.
            if (parser.getParamsMap().get("type").equals("out")
                    || (parser.getParamsMap().get("type").equals("in") && !new HostPolicy().isAllowed(page.getScheme(), page.getHost()))) {

                AnalyticsTracker.sendPageView("/tvingstart/push");
                Uri uri = Uri.parse(urlString);

                if (uri != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        moveToMain();
                        startActivity(intent);
                    } catch (Exception e) {
                        moveToMain();
                    }
                } else {
                    moveToMain();
                }

            } else if (parser.getParamsMap().get("type").equals("in")) {

                // An allowed "in" page opens in the app's web view with the url passed through
                // makeWebUrl; back leads to main.
                Intent intent = new Intent(this, CNWebViewActivity.class);
                intent.putExtra("setURL", PriceFormatter.makeWebUrl(urlString, this));
                AnalyticsTracker.sendPageView("/tvingstart/push");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("BackActivity", CNMainActivity.class.toString());
                intent.putExtra("setPage", "Wrapping");
                startActivity(intent);
            } else {

                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private void moveToPlayerFromScheme(CNIntentManager parser) {
        String strAction = parser.getActionHost();
        Logger.debug("-- Action = " + strAction);

        Map<String, String> param = parser.getParamsMap();

        String contentId = "";
        String orientation = "";
        if (param != null) {
            contentId = param.get("cd");
            orientation = param.get("orientation");
        }

        int iType = CNBaseContentInfo.getContentTypeByCode(contentId);
        if (iType == 0 && CNApplication.isVodCode(contentId)) {
            iType = 7;
        }

        Intent playerIntent = new Intent(this, CNPlayerActivity.class);
        playerIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", iType);
        playerIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentId);
        playerIntent.putExtra("RedirectActivity", "CNOldMainActivity");
        if (orientation != null && !orientation.isEmpty()) {
            if ("landscape".equals(orientation)) {
                playerIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        startActivity(playerIntent);
    }

    private void moveToBeginnerGuide() {
        Logger.info(">> move2BeginnerGuide()");
        // CLEAR_TOP removes activities above an existing guide instance in the task.
        Intent guideIntent = new Intent(this, CNBeginnersGuide2Activity.class);
        guideIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(guideIntent);
    }

    private void moveToMain() {
        Logger.info(">> move2Main()");
        // CLEAR_TOP brings back an existing main instance instead of stacking another above it.
        Intent intent = new Intent(this, CNMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        Logger.info("<< move2Main()");
    }

    private void moveToTvModePlayer() {
        Logger.info(">> move2TvModePlayer()");
        // With a stored channel, the player opens it as type 0 in sensor landscape. Without one,
        // the watch history is requested, and its handler stores a channel and calls this method
        // again.
        String lastWatchedChannel = PrefUtil.getString("PREF_LAST_WATCHED_CHANNEL");
        if (lastWatchedChannel != null && !lastWatchedChannel.isEmpty()) {
            Intent playerIntent = new Intent(this, CNPlayerActivity.class);
            playerIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 0);
            playerIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", lastWatchedChannel);
            playerIntent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            playerIntent.putExtra("RedirectActivity", "CNOldMainActivity");
            startActivity(playerIntent);
        } else {
            requestLastWatchedChannel();
        }
    }

    private boolean isUpdateAvailable(String serVer) {
        // Dots are removed and the rest is compared as numbers. For example, server "5.10.1"
        // becomes 5101 against local "5.9.9" as 599, which is true. "5.2" becomes 52 against
        // "5.1.0" as 510, which is false. An empty server version, an unparsable value, or a
        // failed package lookup (local "") gives false.
        if (TextUtils.isEmpty(serVer)) {
            return false;
        }

        String appVersion = "";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        try {
            double serIntVer = Double.parseDouble(serVer.replace(".", ""));
            double localIntVer = Double.parseDouble(appVersion.replace(".", ""));
            Logger.debug(">>> Update serVer : " + serIntVer + " / localVer : " + localIntVer);

            if (serIntVer > localIntVer) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    private void moveToMarket() {
        Logger.debug(">> move2Market()");

        // The store is opened with updateUrl and the splash finishes. Any exception goes to
        // moveToStoreFallback instead.
        try {
            if (!TextUtils.isEmpty("prod") && "prod".equals("samsung")) {
                ContentLauncher.openSamsungApps(getApplicationContext());
            } else {
                ContentLauncher.openMarket(getApplicationContext(), updateUrl);
            }

            finish();
        } catch (Exception e) {
            moveToStoreFallback();
        }
    }

    private void moveToStoreFallback() {
        // Ids other than the three listed open a market search URI; those three use
        // launchSktCollab. If either start throws, the catch opens a web store page picked by the
        // same id test. The splash finishes on every path.
        try {
            String appUrlType = CNApplication.getAppId();
            if (!"tstore".equals(appUrlType) && !"tstore_test".equals(appUrlType)
                    && !"tstore_dev".equals(appUrlType)) {
                Intent appIntent = new Intent(Intent.ACTION_VIEW);
                appIntent.setData(Uri.parse("market://search?q=tving&c=apps"));
                startActivity(appIntent);
            } else {
                launchSktCollab();
            }

            finish();
        } catch (Exception e) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW);
            String appUrlType = CNApplication.getAppId();
            String url = "";
            if (!"tstore".equals(appUrlType) && !"tstore_test".equals(appUrlType)
                    && !"tstore_dev".equals(appUrlType)) {
                url = "http://play.google.com/store/search?q=tving&c=apps";
            } else {
                url = "http://www.tstore.co.kr";
            }
            appIntent.setData(Uri.parse(url));
            startActivity(appIntent);
            finish();
        }
    }

    private void launchSktCollab() {
        // Explicit intent to a fixed component with a fixed action and a URI extra passed as
        // bytes. If that component is not installed, startActivity throws and
        // moveToStoreFallback's catch handles it.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
        intent.setAction("COLLAB_ACTION");
        intent.putExtra("com.skt.skaf.COL.URI", new StringBuilder().append("PRODUCT_VIEW/").append("0000259989")
                .append("/0").toString().getBytes());
        intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
        startActivity(intent);
    }

    private String decodeUrl2(String url) {
        Logger.debug(">> decodeUrl() url: " + url);
        url = Uri.decode(url);
        Logger.debug("-- Decoded URL = " + url);

        String urlString = "";
        if (url != null) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            urlString = url;
        }

        return urlString;
    }

    private void registerGcm() {
        Logger.debug(">> CNIntroActivity::registGCM()");

        // The manager is a singleton, and this activity is set on it before registering so
        // registration can refer to it.
        CNGCMRegisterManager gcmManager = CNGCMRegisterManager.getInstance();
        gcmManager.setCurrentActivity(this);
        gcmManager.register();
    }


}
