package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.config.PlayerConfig;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.event.ToolbarVisibilityListener;
import com.ralromex.player.toolbar.PlayerToolbarController;
import java.util.ArrayList;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import unnamed.AdRequest;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNSMRADInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.debug.DebugLogger;
import net.cj.cjhv.gs.tving.playback.helper.AdBucketListener;
import net.cj.cjhv.gs.tving.playback.helper.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.DialogHelper;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.common.menu.PlayerSettingListener;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.ControlPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.InfoPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.util.PlayerContentUtil;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

public class CNPlayerView extends CNCastableView
        implements PlayerEventListener, TvingPlayerLayout.OnPlayerStateListener, DialogHelper.OnDialogListener,
                   CNNetworkStateChangeReceiver.OnNetworkChangeListener, PlayerToolbarController.OnToolbarListener,
                   CastV3Manager.CastStateListener, PlayerDialog.Listener, TvingPlayerLayout.OnLayoutListener, ScaleUpItem,
                   PlayerStateManager.Listener, PlayerConfig.ConfigListener, InfoPanel.Listener,
                   ControlPanel.Listener {

    FrameLayout playerFrame;

    private CNBaseContentInfo contentInfo;

    private PlayerDialog playerDialog;

    private CNChannelInfo channelInfo;

    private String contentCode;

    private CNJsonParser apiClient;
    private AdRequest adRequest;

    private CNVodInfo vodInfo;

    protected PlaybackHolder streamingManager;

    private CNNetworkStateChangeReceiver networkReceiver;

    protected TvingPlayerLayout playerLayout;

    private View coverView;
    private LinearLayout infoLayout;

    PlaybackHolder adPlayerManager;

    TvingPlayerLayout miniPlayerLayout;

    int contentType = -1;

    private int accumulatedAdTime = 0;
    boolean adsDisabled = false;

    private Timer progressTimer = null;
    private Timer adTimer = null;

    private MidRollTask midRollTask = null;

    private Timer adTrackingTimer = null;
    private ClipSkipRemainTimer pollingTask = null;

    private CNMezzoADBucket adBucket = null;

    // set once the start tracking URL of the current ad has been sent
    private boolean adStartLogSent = false;

    private boolean allowPlay = true;

    // seekbar progress up to which the info layout is faded in again
    private int infoThreshold = 0;

    private boolean restartPending = false;

    boolean fullScreen = false;
    private boolean fullScreenLocked = false;

    private int playMode = 1;
    private boolean autoPlayEnabled = true;
    private boolean released = false;

    private CastV3Manager castManager = null;

    private ResultCallback logCallback = new ResultCallback() {

        @Override
        public void onResult(Object _message) {
            DebugLogger.log((String) _message);
        }

    };

    private CompletionListener completionListener = null;
    private PlayerStateListener playerStateListener = null;

    private LayoutChangeListener layoutListener = null;

    private boolean firstLoad = true;

    private ToolbarVisibilityListener toolbarVisibilityListener = new ToolbarVisibilityListener() {

        @Override
        public void onToolbarVisibilityChange(boolean visible) {
            Logger.debug(">> onToolbarVisibilityChange() " + visible);
            // without player data the toolbar change is ignored; a shown toolbar hides the middle
            // toolbar and a hidden one fades it back in
            if (playerLayout.getPlayerData() != null) {
                if (visible) {
                    hideMiddleToolbar();
                } else {
                    fadeInMiddleToolbar();
                }
            }
        }
    };

    // shows the cast button while at least one route is available
    private class MediaRouteCallback extends androidx.mediarouter.media.g_2.a_2 {

        private int routeCount = 0;

        @Override
        public void d(androidx.mediarouter.media.g_2 router, androidx.mediarouter.media.g_2.g_3 route) {
            super.d(router, route);
            // the cast button is created on the first route seen and shown when the count goes
            // from 0 to 1
            if (++routeCount == 1) {
                if (castButton == null) {
                    createCastButton();
                }
                setCastButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void g(androidx.mediarouter.media.g_2 router, androidx.mediarouter.media.g_2.g_3 route) {
            super.g(router, route);
            // the button is hidden only when the last known route is removed
            if (--routeCount == 0) {
                setCastButtonVisibility(View.GONE);
            }
        }
    }

    public interface LayoutChangeListener {

        void onLayoutChanged(boolean isFullScreen, int orientation, int viewWidth, int viewHeight);
    }

    public interface CastModeListener {

        void onProgress(int position);
    }

    public interface CompletionListener {

        void onPlayerFinished();
    }

    private PlaybackHolder.StreamingListener playListAdListener = new PlaybackHolder.StreamingListener() {
        @Override
        public void onLiveProgramUpdate() {
            Logger.debug("<<<<<< COMMERTIAL BREAK LIVE PROGRAM UPDATE");
        }

        @Override
        public void onLiveProgramEnd() {
            Logger.debug("<<<<<< COMMERTIAL BREAK LIVE PROGRAM END");
        }

        @Override
        public void onStreamingStart(String _msg, boolean _is_changed) {
            Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming start ");
            if (miniPlayerLayout != null) {
                try {
                    miniPlayerLayout.setLoadingVisibility(View.GONE);
                } catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }
            }

            if (adBucket == null) {
                Logger.debug("-- mPreRollInfo is null");
                return;
            }

            try {
                CNMezzoADInfo streamingADInfo = adBucket.getADInfo();
                if (streamingADInfo == null) {
                    return;
                }

                ArrayList<CNMezzoADInfoDetail> midROLLAdInfo = streamingADInfo.getMidAD();
                if (midROLLAdInfo == null || midROLLAdInfo.isEmpty()) {
                    return;
                }

                // the ad for this start is picked by the played preroll index, the same index the
                // end tracking URL is read from on completion
                CNMezzoADInfoDetail adInfo = midROLLAdInfo.get(adBucket.getPlayedPreRollIndex());
                // adds the cm time of the first max-preroll-index entries to the running total,
                // e.g. cm times 15, 15 and 30 with a max index of 3 give 60; the total is set back
                // to 0 only on completion and error
                for (int i = 0; i < adBucket.getMaxPrerollIndex(); i++) {
                    CNMezzoADInfoDetail aDetail = midROLLAdInfo.get(i);
                    accumulatedAdTime += aDetail.getCmTime();
                }

                if (adInfo == null) {
                    return;
                }

                String startAPI = adInfo.getStartAPI();
                if (startAPI != null && !TextUtils.isEmpty(startAPI)) {
                    // the start URL goes out once per ad; the flag is cleared only after an end
                    // URL has been sent, so an ad with no end URL blocks the next start log
                    if (!adStartLogSent) {
                        Logger.debug("<<<<< MezzoLog Start Api Send");
                        adPlayerManager.sendTrackingUrl(startAPI);
                        adStartLogSent = true;
                    }
                }

                Logger.debug("<<<<<< Initiating Quator Log.");

                // any quartile timer from the previous ad is cancelled first so two never report
                // at once
                if (progressTimer != null) {
                    progressTimer.purge();
                    progressTimer.cancel();
                    progressTimer = null;
                }

                boolean val = false;

                // the quartile task is told whether this bucket is a preroll by checking whether
                // the roll type contains "pre"
                if (adBucket != null && adBucket.getRollType() != null && adBucket.getRollType().contains("pre")) {
                    val = true;
                }
                progressTimer = new Timer();
                MezzoLogTimer timerTask = new MezzoLogTimer(adInfo, miniPlayerLayout, adPlayerManager, val);
                // the quartile task runs four times a second from the start of the ad
                progressTimer.scheduleAtFixedRate(timerTask, 0, 250); //250ms

                int skipCount = adInfo.getSkip();
                // one countdown timer serves the whole break; later ads only hand their skip count
                // to the running task
                if (adTimer == null) {
                    adTimer = new Timer();
                    midRollTask = new MidRollTask(skipCount, accumulatedAdTime, val);
                    adTimer.scheduleAtFixedRate(midRollTask, 0, 1000);
                } else {
                    if (midRollTask != null) {
                        midRollTask.setSkipCount(skipCount);
                    }
                }

                if (adInfo != null) {
                    String clickAPI = adInfo.getClickAPI();
                    // the ad is clickable only when it has a non-empty click URL
                    miniPlayerLayout.getPlayerData().setAdClickEnabled(TextUtils.isEmpty(clickAPI) ? false : true);
                }
                if (coverView != null) {
                    coverView.setVisibility(View.GONE);
                }

                if (miniPlayerLayout.getPlayerData() != null && miniPlayerLayout.getPlayerData().isAdInfoVisible()) {
                    // keep the cover hidden while a cast session is active
                    if (castManager != null && (castManager == null || castManager.getCurrentSession() != null)) {
                        coverView.setVisibility(View.GONE);
                    } else {
                        // the cover is brought to front only when it changes to visible, not on
                        // every start
                        if (coverView.getVisibility() != View.VISIBLE) {
                            coverView.setVisibility(View.VISIBLE);
                            coverView.bringToFront();
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        @Override
        public void onStreamingError(String errorCode, String errorMsg, String tip) {
            Logger.debug(">> playList Ad Error : " + errorCode + ", " + errorMsg);
            postMessage("playList Ad Error");

            // an error takes the normal completion path, so the end log, index advance and next ad
            // or return to content happen as if the ad had finished
            onStreamingComplete(null);

            accumulatedAdTime = 0;

            updateAdSkipButton(false, false);
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCurrentInfoUpdated(String result) {
            Logger.debug("<<<<<< COMMERTIAL BREAK UPDATE CURRENT INFO CMPL.");
        }

        @Override
        public void onStreamingComplete(String result) {
            Logger.debug("<<<<<< m_PlayListAdStreamingHelper - streaming CMPL " + result);

            if (progressTimer != null) {
                progressTimer.purge();
                progressTimer.cancel();
                progressTimer = null;
            }

            String link = null;
            accumulatedAdTime = 0;
            if (adBucket != null) {
                try {
                    CNMezzoADInfo streamingADInfo = adBucket.getADInfo();

                    if (streamingADInfo == null) {
                        return;
                    }

                    ArrayList<CNMezzoADInfoDetail> midROLLAdInfo = streamingADInfo.getMidAD();
                    if (midROLLAdInfo == null || midROLLAdInfo.isEmpty()) {
                        return;
                    }

                    CNMezzoADInfoDetail adInfo = midROLLAdInfo.get(adBucket.getPlayedPreRollIndex());
                    if (adInfo == null) {
                        return;
                    }

                    link = adInfo.getEndAPI();
                } catch (Exception e) {
                    e.printStackTrace();
                    link = null;
                }

                if (link == null || TextUtils.isEmpty(link)) {
                    Logger.debug("<<<<<< Mezzo Log URI is NULL. Do nothing.");
                } else {
                    Logger.debug("<<<<< MezzoLog End Api Send");
                    if (adPlayerManager != null) {
                        adPlayerManager.sendTrackingUrl(link);
                    }
                    adStartLogSent = false;
                }

                int current = adBucket.getPlayedPreRollIndex();
                int max = adBucket.getMaxPrerollIndex();
                // when the ad just finished is the last one (index max - 1, e.g. 2 of 3), the skip
                // countdown timer stops and the skip button and cover are hidden
                if (adTimer != null && current == max - 1) {
                    adTimer.purge();
                    adTimer.cancel();
                    adTimer = null;

                    updateAdSkipButton(false, false);
                    if (coverView != null) {
                        coverView.setVisibility(View.GONE);
                    }
                }

                Logger.debug("<<<<<< MEZZO PLAYED : " + adBucket.getPlayedPreRollIndex());
                // true means another ad remains; playback moves to it and returns here without
                // switching back to the content player
                if (adBucket.increasePreRollIndex()) {
                    Logger.debug("<<<<<< MEZZO WILL BE PLAYED : " + adBucket.getPlayedPreRollIndex());

                    if (adPlayerManager != null) {
                        adPlayerManager.playNextAd(adBucket);
                    }
                    return;
                }

                // done playing
                adBucket = null;
            }

            changeContentPlayer2(false);
        }

        @Override
        public void onStreamingInfoReceived(int code, String msg, CNStreamingInfo vodInfo) {

        }
    };

    AdBucketListener adBucketListener = new AdBucketListener() {
        @Override
        public void onAdBucketLoaded(CNMezzoADBucket bucket) {
            // in ad-free mode excluded content ignores the bucket, leaving any earlier bucket in
            // place
            if (PlayerConfig.isAdFreeMode() && PlayerContentUtil.isAdExcluded(contentInfo)) {
                return;
            }

            adBucket = bucket;
            long midInterval = 0L;
            long preInterval;
            try {
                // a missing streaming info makes both intervals 0 instead of failing the load
                preInterval = streamingManager.getStreamingInfo().getAd_preInterval();
            } catch (Exception e) {
                e.printStackTrace();
                preInterval = 0L;
            }

            try {
                midInterval = streamingManager.getStreamingInfo().getAd_midInterval();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.debug("++ playList Ad Interval = " + preInterval + ", " + midInterval);
            postMessage("playList Ad preRollInterval = " + preInterval + ", midRollInterval = " + midInterval);
            // with ads disabled the bucket is still kept but no schedule is started
            if (!adsDisabled) {
                startAdSchedule(preInterval, midInterval);
            }
        }
    };

    private Handler playerHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // senders use 0 and 1 to show or hide the controller, 2 to return to content, 3 and 4
            // to turn radio mode on or off
            switch (message.what) {
                case 0:
                    showController(true);
                    break;
                case 1:
                    showController(false);
                    break;
                case 2:
                    changeContentPlayer2(false);
                    break;
                case 3:
                    showRadioMode(true);
                    break;
                case 4:
                    showRadioMode(false);
                    break;
            }
        }
    };

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // every message sent here must carry its text as a String in obj
            String text = (String) message.obj;
            showMessage(text);
        }
    };

    private PlayerSettingListener settingListener = new PlayerSettingListener() {
        @Override
        public void onQualitySelected(String quality, boolean confirmed) {
            // an empty quality is ignored before the menu is closed
            if (TextUtils.isEmpty(quality)) {
                return;
            }

            hideSettingMenu();
            // only "stream50" goes through the notice path, which receives the confirmed flag;
            // every other quality changes at once
            if (quality.equals("stream50")) {
                changeQualityWithNotice(quality, confirmed);
            } else {
                changeQuality(quality);
            }
        }

        @Override
        public void onRateSelected(int rate) {
            hideSettingMenu();
            TvingPlayerLayout layout = playerLayout;
            if (layout != null) {
                layout.applyRate(rate);
                // the change flag is set before the refresh so the refreshed settings reflect it
                playerLayout.getPlayerData().setSettingChanged(true);
                playerLayout.refreshSettings();
            }
        }

        @Override
        public void onSubtitleToggled(boolean enabled) {
            hideSettingMenu();
            if (enabled) {
                showSubtitle();
            } else {
                hideSubtitle();
            }
            playerLayout.getPlayerData().setSettingChanged(true);
            playerLayout.refreshSettings();
        }
    };

    final Handler skipHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            PlaybackHolder manager = streamingManager;
            if (manager != null) {
                Object obj = message.obj;
                // the skip log is sent only when the message carries a String, but the skip itself
                // always happens while a manager exists
                if (obj instanceof String) {
                    manager.sendSmrLog(contentCode, "skip", (String) obj, null, null);
                }
                streamingManager.skipAd();
            }
        }
    };

    public CNPlayerView(Context context) {
        super(context);
        initPlayer3();
    }

    private void startSmrAdTracking() {
        if (!isSmrClip()) {
            return;
        }

        if (streamingManager == null) {
            return;
        }

        CNStreamingInfo streamInfo = streamingManager.getStreamingInfo();
        if (streamInfo == null) {
            return;
        }

        CNSMRADInfo smrAdInfo = streamInfo.getSmrAdInfo();
        PlayerData pData = playerLayout.getPlayerData();
        String tid = streamInfo.getTid();
        String uuid = streamInfo.getUuid();

        boolean smrStartPlayed = false;
        // a start log with the ad's start URL is sent only for AD content with SMR ad info;
        // anything else logs "0" with no URL
        if (pData != null && pData.getContentType() == PlayerData.ContentType.AD && smrAdInfo != null) {
            String startUrl = smrAdInfo.getStart();
            streamingManager.sendSmrLog(contentCode, "start", startUrl, tid, uuid);
            smrStartPlayed = true;
        } else {
            streamingManager.sendSmrLog(contentCode, "0", null, tid, uuid);
        }

        // a previous tracking timer is cancelled so only one quartile task runs
        if (adTrackingTimer != null) {
            adTrackingTimer.purge();
            adTrackingTimer.cancel();
            adTrackingTimer = null;
        }

        adTrackingTimer = new Timer();
        QuartileTrackingTask trackingTask = new QuartileTrackingTask(smrAdInfo, playerLayout, streamingManager, smrStartPlayed);
        adTrackingTimer.scheduleAtFixedRate(trackingTask, 0, 250);
        updateAdSkipButton(false, false);

        // a skip countdown runs only when a start log was sent; an existing timer is kept and its
        // offset reset to 0
        if (smrStartPlayed) {
            if (adTimer == null) {
                adTimer = new Timer();
                pollingTask = new ClipSkipRemainTimer(smrAdInfo, playerLayout, streamingManager, smrStartPlayed);
                adTimer.scheduleAtFixedRate(pollingTask, 0, 1000);
            } else {
                if (pollingTask != null) {
                    pollingTask.setOffset(0);
                }
            }
        }
    }

    private void showRadioModeDialog() {
        // play stays blocked while the radio mode dialog is shown
        allowPlay = false;

        Resources resources = getResources();
        String dialog_description_timeshift = resources.getString(R.string.dialog_description_radio_mode_enabling_on_timeshift);

        showDialog(getContext(), 64, 1,
                dialog_description_timeshift, "취소", "확인");
    }

    private void sendVtrEndLog() {
        if (streamingManager == null) {
            return;
        }

        CNStreamingInfo streamInfo = streamingManager.getStreamingInfo();
        if (streamInfo == null) {
            return;
        }

        // the end URL is read from the stream's current ad, and nothing is sent without player
        // data or a non-empty URL
        CNMezzoADInfoDetail adInfo = streamInfo.getCurrentAd();
        if (adInfo == null) {
            return;
        }

        if (playerLayout.getPlayerData() == null) {
            return;
        }

        try {
            String url = adInfo.getEndAPI();
            if (url != null && !TextUtils.isEmpty(url)) {
                Logger.debug("<<<<< MezzoVTRLog End Api Send");
                streamingManager.sendTrackingUrl(url);
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    private void fadeInMiddleToolbar() {
        if (getFullscreenEnabled() && !isCastConnected() && isVodPlaying()) {
            int progress = playerLayout.getToolbarController().getSeekbarProgress();
            if (infoLayout != null && infoLayout.getVisibility() != View.VISIBLE) {
                // the info layout fades back in only with a positive threshold and progress at
                // least 5 below it, e.g. threshold 100 allows progress up to 94
                if (infoThreshold > 0 && progress < (infoThreshold - 5)) {
                    // a locked control keeps the info layout hidden
                    if (playerLayout.isControlLocked()) {
                        return;
                    }

                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(500L);

                    infoLayout.setVisibility(View.VISIBLE);
                    infoLayout.setAnimation(anim);
                }
            }
        }
    }

    private boolean isAdAllowed(int currentPosition) {
        boolean landscape = ScreenUtil.isLandscape(CNApplication.getAppContext());
        // in landscape without the full screen lock ads are allowed whatever the position
        if (landscape && !fullScreenLocked) {
            return true;
        }

        // otherwise full screen, the lock, a negative position, an unready player or disabled
        // autoplay each block the ad
        return fullScreen || fullScreenLocked || currentPosition < 0 || !isPlayerReady() || !autoPlayEnabled ? false : true;
    }

    private void reloadPlayer() {
        // the no-argument reload passes true
        reloadPlayer(true);
    }
}
