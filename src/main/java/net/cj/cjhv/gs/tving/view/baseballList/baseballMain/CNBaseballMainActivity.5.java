package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.QualityInfo;
import com.ralromex.player.toolbar.ToolbarController;
import com.ralromex.player.util.PlayerLog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.DeviceInfo;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.data.CNBaseBallSchedulesInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.data.manager.CacheManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.ActivityCallbacks;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.baseballList.widget.BaseballTab;
import net.cj.cjhv.gs.tving.view.baseballList.widget.LogoListView;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.PlayerController;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastHelper;
import net.cj.cjhv.gs.tving.view.popup.NoticePopup;
import net.cj.cjhv.gs.tving.view.popup.RadioModePopup;

/**
 * Baseball main screen that drives the main player and a separate ad player, and reacts to
 * network-state and activity callbacks.
 */
public class CNBaseballMainActivity extends CNParentsBaseballMainActivity implements CNNetworkStateChangeReceiver.NetworkStateListener,
        ActivityCallbacks.ActivityListener {
    /**
     * Routes one API response by the command id set through setCode; one instance serves one
     * command at a time.
     */
    private class ResponseHandler extends CNJsonParser.CNParserListener {
        private int commandId = -1;

        public void setCode(int code) {
            commandId = code;
        }

        @Override
        public void onMessage(Object message) {
            // Responses that arrive while the activity is finishing are dropped, so no view is
            // touched after teardown.
            if (isFinishing()) return;

            switch (commandId) {
                case 1000:
                    onPlayListMessage(message);
                    break;

                case 1001:
                    onAdMessage(message);
                    break;

                // Unknown or unset ids (the initial -1) are ignored.
                default:
                    break;
            }
        }
    }

    private ResponseHandler resultHandler;

    private boolean isBackBlocked;

    private final String scheduleApiPath;

    private CNBaseBallSchedulesInfo schedulesInfo;
    private ArrayList<CNScheduleInfo> scheduleList;

    private ArrayList<CNBroadcastInfo> broadcastList;

    private String adUrl;
    private String currentUrl;
    private PlayerController playerController;

    public interface AppBarListener {
        void onItemSelected(int position);
    }

    private AppBarListener appBarController;

    private LinearLayout contentLayout;
    private RelativeLayout adContainer;

    private FrameLayout coverFrame;

    private RelativeLayout footerLayout;
    private CNPlayListView leftPlayList;
    private CNPlayListView leftSideMenu;
    private boolean isPlayListReady;

    private boolean castConnected;
    private String exitUrl;
    private CNBaseContentInfo contentInfo2;
    private boolean isLive;
    private boolean autoStart;
    private ActivityCallbacks baseController;
    private BaseballTab[] mItemViews;

    private LogoListView logoListView;
    private CacheManager cacheManager;
    private CacheManager.LiveScoreListener dataCallback;

    private CastHelper castManager;

    private String castDeviceName;

    private PlayerController adPlayerManager;
    private TvingPlayerLayout playerLayout2;

    private AtomicBoolean isAdPending;
    private String contentCode;
    private int adIndex;

    private void openPreRollLink() {
        if (playerController == null) {
            Logger.warn("-- m_streamingHelper is null");
            return;
        }

        CNStreamingInfo streamingInfo = playerController.getStreamingInfo();

        if (streamingInfo == null) {
            Logger.warn("-- streamingInfo is null");
            return;
        }

        String url = streamingInfo.getPreRollLinkUrl();

        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.error(e.getMessage());
            }
        }
    }

    private void registerBroadcastOnAirAlarm() {
        Logger.debug(">>> registerBroadcastOnAirAlarm()");

        if (scheduleList == null) {
            return;
        }

        // The index advances once per schedule that has broadcasts.
        int index = 0;

        for (CNScheduleInfo scheduleInfo : scheduleList) {
            ArrayList<CNBroadcastInfo> broadcastInfoList;

            broadcastInfoList = scheduleInfo.getBroadCastInfoList();

            if (broadcastInfoList != null && !broadcastInfoList.isEmpty()) {
                CNBroadcastInfo broadcastInfo = null;

                try {
                    broadcastInfo = broadcastInfoList.get(index++);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(e.getMessage());
                }

                if (broadcastInfo != null) {
                    // Milli second.
                    long millis = DateFormatter.toMillis(
                            "yyyyMMddHHmmss", broadcastInfo.getBroadcastStartTimeString());

                    // The alarm fires two minutes after the parsed start time. For a start of
                    // 19:00:00 it fires at 19:02:00.
                    millis += 2 * 60 * 1000;

                    // The last argument is three minutes in milliseconds, 180000.
                    DeviceInfo.registerAlarm(
                            CNBaseballMainActivity.this, millis, 3 * 60 * 1000);
                }
            }
        }
    }

    /**
     * Returns the result for the last schedule whose indexed broadcast exists, so later schedules
     * overwrite earlier ones. It also leaves broadcastList pointing at the last schedule's list.
     */
    private boolean isBroadcastOnAir() {
        Logger.debug(">>> isBroadcastPlayerOnAir()");

        if (scheduleList == null) {
            return false;
        }

        boolean isOnAir = false;

        // The index advances once per schedule that has broadcasts.
        int index = 0;

        for (CNScheduleInfo scheduleInfo : scheduleList) {
            broadcastList = scheduleInfo.getBroadCastInfoList();

            if (broadcastList != null && !broadcastList.isEmpty()) {
                CNBroadcastInfo broadcastInfo = null;

                try {
                    broadcastInfo = broadcastList.get(index++);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(e.getMessage());
                }

                if (broadcastInfo != null) {
                    // Start and end are numeric here and are turned back into yyyyMMddHHmmss
                    // strings before parsing.
                    String start = String.valueOf(broadcastInfo.getBroadcastStartTime());
                    String end = String.valueOf(broadcastInfo.getBroadcastEndTime());

                    isOnAir = isWithinTimeRange(start, end);
                }
            }
        }

        return isOnAir;
    }

    private boolean isWithinTimeRange(String startString, String endString) {
        long start = DateFormatter.toMillis("yyyyMMddHHmmss", startString);
        long end = DateFormatter.toMillis("yyyyMMddHHmmss", endString);
        long now = System.currentTimeMillis();

        // The window is half-open. At exactly the end time the broadcast no longer counts as on
        // air.
        return (now >= start && now < end) ? true : false;
    }

    /**
     * Pauses only ordinary playback. It does not pause autostart, radio mode or content that is
     * already stopped, and it records the ad player's position in adIndex.
     */
    private void pausePlayerOnStop() {
        boolean activated = playerController.isActivated();
        Logger.debug(">> onStop() is player activated? " + activated);

        if (activated && !autoStart && !playerLayout.isRadioMode() && playerLayout.isPlaying()) {
            playerLayout.pause();
        }

        boolean isAdMode = false;

        // Ad mode holds whenever both the ad manager and the ad player layout exist.
        if (adPlayerManager != null && playerLayout2 != null) {
            if(true) {
                isAdMode = true;
            }
        }

        if (playerLayout2 != null && isAdMode && !autoStart) {
            try {
                adIndex = playerLayout2.getCurrentPosition();
                Logger.debug("<<<<<<< CNPlayerActivity.onPause Commertial PAUSED");
            } catch (Exception e) {
                e.printStackTrace();
                // -1 marks that no ad position could be saved.
                adIndex = -1;
            }
        }
    }

    /**
     * Stop handler. The main player is paused under the same conditions as pausePlayerOnStop. The
     * ad player is paused and flagged as pending so it can resume later.
     */
    private void handleStop() {
        boolean isPlayerActivated = playerController.isActivated();
        Logger.debug(">> onStop() is player activated? " + isPlayerActivated);

        if (isPlayerActivated && !autoStart && !playerLayout.isRadioMode() && playerLayout.isPlaying()) {
            // 동영상 일시 정지.
            playerLayout.pause();
        }

        boolean isAdMode = false;

        if (adPlayerManager != null && playerLayout2 != null) {
            if(true) {
                isAdMode = true;
            }
        }

        if (playerLayout2 != null && isAdMode && !autoStart) {
            try {
                playerLayout2.pause();
                // This only flips false to true, so a repeat stop keeps the flag set without any
                // further effect.
                isAdPending.compareAndSet(false, true);
            } catch (Exception e) {
                e.printStackTrace();
                adIndex = -1;
            }
        }


        AnalyticsTracker.stop();


        // The superclass onStop runs last, after the players are paused and tracking is stopped.
        super.onStop();
    }

    /**
     * Resumes playback on start only when the player is active, not autostart, not in radio mode,
     * not already playing, and either the LTE-watch preference is on or Wi-Fi is connected.
     */
    private void handleStart() {
        boolean isPlayerActivated = playerController.isActivated();
        Logger.debug(">> onStart() is player activated? " + isPlayerActivated);
        Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
        Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());
        Logger.debug("++ m_doNotAutoResume " + isLive);


        boolean isLteWatchPref = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean isWifiConnected = NetworkUtil.isWifiConnected(getApplicationContext());
        // Without Wi-Fi or the LTE preference, playback waits and is not resumed here.
        boolean isWaitingForPlay = true;

        if (isLteWatchPref || isWifiConnected) {
            isWaitingForPlay = false;
        }

        if (isPlayerActivated && !autoStart && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !isWaitingForPlay) {
            if (AppConfig.castEnabled) {
                // While casting, only the remote player is resumed. Local playback is not started.
                if (castManager != null && castManager.isCasting()) {
                    if (castManager.getCastPlayer() != null && castManager.getCastPlayer().isPaused()) {
                        castManager.getCastPlayer().play();
                    }
                } else {
                    // A cast player that has a position but is no longer casting hands that
                    // position back to the local player. The method then returns without starting
                    // a new stream.
                    if (castManager != null && castManager.getCastPlayer() != null && castManager.getCastPlayer().getCurrentPosition() > 0) {
                        CastSession castSession = castManager.getCastPlayer().getCastSession();

                        if (castSession == null || (castSession != null && castSession.a().o())) {
                            int resumeTime = castManager.getCastPlayer().getCurrentPosition();
                            playerLayout.seekTo(resumeTime);
                        }
                        return;
                    }
                }
            }

            // A cast session in any of these states restarts playback on the cast device instead
            // of locally.
            if (AppConfig.castEnabled && castManager != null && castManager.getCastPlayer() != null) {
                CastSession castSession = castManager.getCastPlayer().getCastSession();
                if (castSession != null && (castSession.a().o() || castSession.a().w() || castSession.a().p())) {
                    startCastPlayback();
                    return;
                }
            }

            resumePlaybackOnStart();
        }
    }

    private void toggleOrientation() {
        Logger.debug(">> toggleOrientation()");

        // Any page mode other than 1 (portrait mini) counts as full screen, so a toggle from it
        // goes to mini.
        if (getPageMode() != 1) {

            Logger.debug("++++++ CNPlayerActivity.toggleOrientation calling changeMode2MiniPlay");

            changeModeToMiniPlay();
        } else {
            changeModeToFullPlay();
        }

        playerLayout.refreshOrientation();
    }

    /**
     * Switches to landscape full screen. Page mode 6 is passed straight to
     * setRequestedOrientation, as is mode 1 in mini mode.
     */
    private void changeModeToFullPlay() {
        Logger.debug(">> changeMode2FullPlay()");

        // Nothing happens before the player layout exists.
        if (playerLayout == null) return;

        hideOverlays();

        if (appBarController != null) {
            appBarController.onItemSelected(8);
        }

        playerLayout.getPlayerData().setViewMode(PlayerData.ViewMode.FULLVIEW);
        pageMode = 6;
        playerLayout.setStatusBar(true);
        setRequestedOrientation(pageMode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        footerLayout.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        footerLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        // If the ad container exists, the ad player is stretched to full screen. The content
        // layout is pushed down by the longer screen side, which moves it off screen beneath the
        // ad. Failures here are logged and the switch goes on.
        if (adContainer != null) {
            try {
                playerLayout2.setStatusBar(true);
                playerLayout2.getPlayerData().setViewMode(PlayerData.ViewMode.FULLVIEW);


                adContainer.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                adContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;

                playerLayout2.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                playerLayout2.getLayoutParams().width = LayoutParams.MATCH_PARENT;

                playerLayout2.requestLayout();
                adContainer.requestLayout();

                contentLayout.getLayoutParams();

                RelativeLayout.LayoutParams adLp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                int renderWidth = Math.max(CNApplication.getDisplayMetrics().widthPixels, CNApplication.getDisplayMetrics().heightPixels);
                adLp.topMargin = renderWidth;
                contentLayout.setLayoutParams(adLp);
                contentLayout.invalidate();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        if (playerBodyContainer != null) {
            playerBodyContainer.setVisibility(View.GONE);
        }

        contentLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        playerLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        contentLayout.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        playerLayout.getLayoutParams().height = LayoutParams.MATCH_PARENT;

        contentLayout.requestLayout();
        footerLayout.requestLayout();

        // Lock mode 1 closes and locks the drawer while in full screen. Mini mode unlocks it with
        // 0.
        drawerLayout.setDrawerLockMode(1);
        coverFrame.setVisibility(View.VISIBLE);

        // The playlist is loaded once, the first time full screen is entered.
        if (!isPlayListReady) {
            updatePlayList();
        }

        if (AppConfig.castEnabled && castManager != null) {
            castManager.setCastMode(4);
        }
    }

    /**
     * Switches to portrait mini mode with a 16:9 player sized on the shorter screen side.
     */
    private void changeModeToMiniPlay() {
        Logger.debug(">> changeMode2MiniPlay()");

        if (playerLayout == null) return;

        PlayerData playerData = playerLayout.getPlayerData();
        playerData.setViewMode(PlayerData.ViewMode.MINIVIEW);
        playerData.setSideMenuType(PlayerData.SideMenuType.CENTER);

        pageMode = 1;
        setRequestedOrientation(pageMode);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        contentLayout.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        coverFrame.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        int width = CNUtilDevice.getDisplayWidth(this);

        if (width > CNUtilDevice.getDisplayHeight(this)) {
            width = CNUtilDevice.getDisplayHeight(this);
        }

        // Example: a 1080-pixel short side gives 1080*9/16 = 607 pixels of height.
        int height = (width * 9) / 16;

        contentLayout.getLayoutParams().height = height;
        playerLayout.getLayoutParams().height = height;

        try {
            // If an ad is playing, the content is pushed down by the larger of the short side and
            // the screen height, so it sits below the ad. Otherwise the margin is 0.
            int adContainerHeight = 0;

            if (playerLayout2 != null) {
                if (playerLayout2.isPlaying()) {
                    int tmpWidth = CNUtilDevice.getDisplayHeight(this);

                    adContainerHeight = width;

                    if (tmpWidth > width) {
                        adContainerHeight = tmpWidth;
                    }
                }
            }

            LinearLayout.LayoutParams m1 = (LinearLayout.LayoutParams) playerLayout.getLayoutParams();
            m1.width = width;
            m1.height = height;
            m1.setMargins(0, 0, 0, 0);
            playerLayout.setLayoutParams(m1);

            RelativeLayout.LayoutParams m2 = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            m2.width = width;
            m2.height = height;
            m2.setMargins(0, adContainerHeight, 0, 0);
            contentLayout.setLayoutParams(m2);

            playerLayout.requestLayout();
            contentLayout.requestLayout();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        try {
            if (adContainer != null && playerLayout2 != null) {
                PlayerData adPlayerData = playerLayout2.getPlayerData();
                adPlayerData.setViewMode(PlayerData.ViewMode.MINIVIEW);
                adPlayerData.setSideMenuType(PlayerData.SideMenuType.CENTER);


                RelativeLayout.LayoutParams m3 = (RelativeLayout.LayoutParams) playerLayout2.getLayoutParams();
                m3.width = width;
                m3.height = height;
                m3.setMargins(0, 0, 0, 0);
                playerLayout2.setLayoutParams(m3);

                RelativeLayout.LayoutParams m4 = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                m4.width = width;
                m4.height = height;
                m4.setMargins(0, 0, 0, 0);
                adContainer.setLayoutParams(m4);

                playerLayout2.requestLayout();
                adContainer.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        footerLayout.getLayoutParams().height = height;
        coverFrame.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(0);

        if (playerBodyContainer != null) {
            // Showing the body is posted 10 ms later and then marshalled to the UI thread, so it
            // runs after this layout pass.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            playerBodyContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, 10);
        }


        if (logoListView != null) {
            logoListView.updateLayout();
        }


        // The cast mode follows whether the schedule is on air: 0 when it is, 8 when it is not.
        if (AppConfig.castEnabled && castManager != null && schedulesInfo != null) {
            if (schedulesInfo.isOnairYn()) {
                castManager.setCastMode(0);
            } else {
                castManager.setCastMode(8);
            }
        }

    }

    /**
     * Turning radio on saves the selected quality code in the field and requests the stream for
     * the url passed in. Turning it off restores the saved quality. The parameter shadows the
     * field, which matters here.
     */
    private void toggleRadioMode(boolean turnOn, String currentUrl) {

        Logger.debug(">> toggleRadioMode() " + turnOn);
        if (turnOn) {
            List<QualityInfo> pinfoList = playerLayout.getPlayerData().getQualityList();
            for (QualityInfo vi : pinfoList) {
                if (vi.isSelected()) {
                    this.currentUrl = vi.getCode();
                    break;
                }
            }

            playerController.requestStreaming(currentUrl, false);
            playerLayout.startRadioMode();
        } else {
            playerController.changeQuality(this.currentUrl);
            playerLayout.stopRadioMode();
        }

        RadioModePopup.create(this, turnOn).show();
    }

    @Override
    public void onMessageFromView(int what, Object data) {
        if (isFinishing()) {
            return;
        }

        Logger.debug(">>> onMessageFromView() what : " + what);

        // 200 reloads the talk lists. 1000 calls the API with an Integer payload, so a different
        // type throws. 1008 and 1206 ask for login. 1311 toggles talk notification. 1800 hands off
        // to the player activity.
        switch (what) {
            case 200:
                if (fullTalkListView != null) {
                    fullTalkListView.reload();
                }

                if (talkListView != null) {
                    talkListView.reload();
                }

                break;

            case 1000:
                allowsDialogDismiss = false;
                requestApi((Integer) data);
                break;

            case 1008:
            case 1206: {
                allowsDialogDismiss = false;
                showLoginDialog();
                break;
            }

            case 1311: {
                NoticePopup.create(getApplicationContext()).show();
                toggleTalkNotification();
                break;
            }

            case 1800:
                if (playerLayout != null) {
                    if (data != null && data instanceof CNPlayerActivity.StreamingRequest) {
                        try {
                            playerLayout.stop();
                        } catch (Exception e) {
                            PlayerLog.error(e.getMessage());
                        }

                        // This activity finishes before the player starts, so the new player
                        // replaces this screen.
                        finish();

                        CNPlayerActivity.StreamingRequest d = (CNPlayerActivity.StreamingRequest) data;
                        ContentLauncher.startPlayer(this, d.code, d.type);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 팝업이 나가야 하는 경우 false가 반환된다.
     */
    private boolean checkAccess(CNBaseContentInfo cni, int mode) {
        if (cni == null) {
            return false;
        }

        boolean canAccess = false;

        if (mode == 0) {
            if (cni.isForAdult()) {
                if (LoginManager.isLoggedIn()) {
                    if (LoginManager.isRealNameVerified()) {
                        if (CNUtility.isAdult()) {
                            canAccess = true;
                        } else {
                            showAdultContentDialog();
                        }
                    } else {
                        showRealnameDialog();
                    }
                } else {
                    showAdultLoginDialog();
                }
            } else {
                canAccess = true;
            }
        } else {
            if (LoginManager.isLoggedIn()) {
                if (LoginManager.isRealNameVerified()) {
                    if (CNUtility.isAdult()) {
                        canAccess = true;
                    } else {
                        showUnder19Dialog(14);
                    }
                } else {
                    showConfirmDialog();
                }
            } else {
                if (cni.isForAdult()) {
                    showAdultLoginDialog();
                } else {
                    allowsDialogDismiss = false;
                    showLoginDialog();
                }
            }

            if (mode == 1 && canAccess && cni.isForAdult() && !CNUtility.isAdult()) {
                showUnder19Dialog(19);
                canAccess = false;
            }
        }

        return canAccess;
    }

    protected void move2BillingActivity(boolean isCheckPermision, String strBillingPageType, int strBillingPageCode) {
        Logger.debug("move2BillingActivity():::::isCheckPermision = " + isCheckPermision);
        Logger.debug("move2BillingActivity():::::strBillingPageType = " + strBillingPageType);

        // With the permission check on, access is denied and returns early when checkAccess shows
        // a popup.
        if (isCheckPermision) {
            if (!checkAccess(contentInfo2, 1)) {
                return;
            }
        }

        // The login state is saved before billing. onActivityResult for 1018 refreshes the player
        // if that state changed, even when the result is not OK.
        castConnected = LoginManager.isLoggedIn();
        // contentInfo2 must not be null here when isCheckPermision is false, because nothing
        // checks it on that path.
        ContentLauncher.startBilling(this, strBillingPageType, strBillingPageCode, contentInfo2.getContentCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(">> onActivityResult() " + requestCode + ", " + resultCode);

        if (requestCode == 1018 && (resultCode == RESULT_OK || (castConnected != LoginManager.isLoggedIn()))) {
            playerLayout.stop();
            refreshPlayer();
        } else if (requestCode == 1019 && resultCode == RESULT_OK) {
            // On a successful 1019 result, the quality saved in adUrl is applied and playback
            // restarts.
            playerLayout.getToolbarController().setQualityCode(adUrl);
            playerController.changeQuality(adUrl);
            playerLayout.stop();
            refreshPlayer();
        } else if (requestCode == 1019 && resultCode != RESULT_OK) {
            toggleOrientation();
            String qualityCode;
            if (contentInfo2 instanceof CNChannelInfo) {
                qualityCode = PrefUtil.getString("PREF_LIVE_QUALITY_CODE");
            } else {
                qualityCode = PrefUtil.getString("PREF_VOD_QUALITY_CODE");
            }
            ToolbarController mediaController = playerLayout.getToolbarController();
            mediaController.setQualityCode(TextUtils.isEmpty(qualityCode) ? mediaController.getDefaultQualityCode() : qualityCode);
        } else if (requestCode == 1018 && resultCode != RESULT_OK) {
            if (getPageMode() != 1) {
                toggleOrientation();
            }
        } else if (requestCode == 1107) {
            // When 1107 succeeds the player refreshes. Otherwise the activity closes only when
            // dialog dismissal is allowed.
            if (isWatchingAllowed(false)) {
                refreshPlayer();
            } else {
                if (allowsDialogDismiss) {
                    finish();
                }
            }
        } else if (requestCode == 1108 || requestCode == 778) {
            if (resultCode == RESULT_OK) {
                if (getPageMode() != 1) {
                    leftPlayList.loadAddedPages();
                    leftSideMenu.loadAddedPages();
                }
                playerLayout.stop();
                refreshPlayer();
            } else {
                if (allowsDialogDismiss) {
                    finish();
                }
            }
        } else if (requestCode == 1109 || requestCode == 1112) {
            if (resultCode == RESULT_OK) {
                if (getPageMode() != 1) {
                    leftPlayList.loadAddedPages();
                    leftSideMenu.loadAddedPages();
                }
                playerLayout.stop();
                refreshPlayer();
            } else {
                if (allowsDialogDismiss) {
                    finish();
                }
            }
        } else if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                if (getPageMode() != 1) {
                    leftPlayList.loadAddedPages();
                    leftSideMenu.loadAddedPages();
                }
                playerLayout.stop();
                refreshPlayer();
            } else {
                if (allowsDialogDismiss) {
                    finish();
                }
            }
        }
    }

    /**
     * The listener must be set before start so that the first update is delivered.
     */
    private void initCacheManager() {
        cacheManager = new CacheManager(this);
        cacheManager.setListener(dataCallback);
        cacheManager.start();
    }


    /**
     * An incoming call pauses only an active player. The ad player is left as it is.
     */
    @Override
    public void onPhoneCallStateRinging() {
        boolean isPlayerActivated = playerController.isActivated();
        Logger.debug(">> onPhoneCallStateRinging() is player activated? " + isPlayerActivated);

        if (isPlayerActivated) {
            // 동영상 일시 정지.
            playerLayout.pause();
        }
    }


}
