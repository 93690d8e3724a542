package net.cj.cjhv.gs.tving.view.scaleup.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.CastSession;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.event.PlayerEventHandler;
import com.ralromex.player.listener.OnToolbarVisibilityListener;
import com.ralromex.player.toolbar.PlayerToolbarController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNSMRADInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.media.stream.PlaybackHolder;
import net.cj.cjhv.gs.tving.service.ActivityHelper;
import unnamed.AdRequest;
import unnamed.ContentApi;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.ViewStateHelper;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.common.SettingsDialog;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.player.control.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.menu.PlayerMenuDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.popup.PlayerPopupManager;
import net.cj.cjhv.gs.tving.view.scaleup.player.popup.PlayerPopupView;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

public class CNPlayerView extends CNCastableView
        implements
        TvingPlayerListener,
        TvingPlayerLayout.OnPlayerStateListener,
        ViewStateHelper.StateListener,
        CNNetworkStateChangeReceiver.OnNetworkStateChangeListener,
        PlayerToolbarController.OnToolbarActionListener,
        CastV3Manager.CastStateListener,
        PlayerDialog.DialogListener,
        TvingPlayerLayout.OnPlayerEventListener,
        ScaleUpItem,
        PlayerStateManager.StateChangeListener,
        PlayerEventHandler.EventListener,
        PlayerPopupView.PopupListener, PlayerPopupManager.PopupActionListener {

    public interface CompletionListener {
        void onPlayerFinished();
    }

    public static final class ContentRequest {
        public int code;
        public String title;
        public String message;
        public boolean[] selections;

    }

    private CNJsonParser apiClient;

    private CNVodInfo vodInfo;
    private ContentApi contentApi;
    protected PlaybackHolder streamingManager;

    private AdRequest adRequest;
    PlaybackHolder adPlayerManager;
    private ViewStateHelper baseViewController;
    private CNNetworkStateChangeReceiver networkReceiver;

    private boolean castingRequested = false;
    private String pendingUrl = null;
    private String contentCode;
    private boolean doNotAutoResume;
    boolean castEnabled;

    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    protected TvingPlayerLayout playerLayout;
    TvingPlayerLayout miniPlayerLayout;

    private SettingsDialog dialogHelper;
    private PlayerMenuDialog controlsLayer;
    private ActivityHelper activityHelper;

    RelativeLayout playerContainer;
    RelativeLayout adPlayerContainer;
    private LinearLayout infoLayout;
    private View coverView;
    private View overlayView;
    private ImageView contentImageView;
    private Animation fadeAnimation;
    private boolean autoResume = true;
    private boolean isBackPressed = false;

    private CastV3Manager castManager = null;
    private PlayerListener playerListener = null;

    private MusicPlayerControlToolbar musicToolbar = null;
    protected MediaRouteButton mediaRouteButton = null;

    private boolean castReady = false;

    /**
     * Static, so this value is shared by every player view in the process.
     */
    private static int activeSession = -1;
    private static AtomicBoolean playbackLocked = new AtomicBoolean(false);

    int contentType = -1;
    Timer cmTimer = null;
    private Timer progressTimer = null;
    private Timer adTimer = null;
    private Timer adTimer2 = null;
    private Timer adTrackingTimer = null;

    public CNPlayerView(Context context, AttributeSet set) {
        super(context, set);
        initialize();
    }

    public CNPlayerView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initialize();
    }

    @Override
    public void onDestroy2() {
        Logger.debug(">> CNPlayerActivity::onDestroy()");
        castReady = false;

        // On phones the orientation is forced back to portrait, except when the destroy follows a
        // back press. The flag is cleared here so it cannot carry over to the next destroy.
        if (!isBackPressed) {
            if (!ScreenUtil.isTablet(CNApplication.getAppContext())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        isBackPressed = false;

        // STOP is reported before the layout and the manager are released, while they can still
        // handle the state change.
        if (streamingManager != null) {
            streamingManager.notifyPlayerState(PlayerData.State.STOP, 0);
        }

        if (playerLayout != null) {
            playerLayout.setOnRemoteControllerActionListener(null);
            playerLayout.release();
        }

        // apiClient and activityHelper are used without null checks. This must run only once after
        // both are set; a second call would hit null.
        apiClient.release();
        apiClient = null;

        activityHelper.release();
        activityHelper = null;

        contentApi = null;

        if (streamingManager != null) {
            streamingManager.release();
            streamingManager = null;
        }

        if (baseViewController != null) {
            baseViewController.release();
            baseViewController = null;
        }

        if (networkReceiver != null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.unregisterReceiver(networkReceiver);
            }
            networkReceiver.release();
            networkReceiver = null;
        }

        if (overlayView != null) {
            overlayView.setOnClickListener(null);
            overlayView = null;
        }

        playerContainer = null;
        contentImageView = null;
        fadeAnimation = null;

        if (AppConfig.castEnabled) {
            mediaRouteButton = null;
        }


        // A failure while releasing child views is only logged, so the timers below are still
        // cancelled.
        try {
            ViewUtil.releaseViews(findViewById(net.cj.cjhv.gs.tving.R.id.rl_root));
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        if (cmTimer != null) {
            cmTimer.purge();
            cmTimer.cancel();
            cmTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }

        // Cancelling the ad timer also hides the skip button, so the button is not left on screen
        // without its countdown.
        if (adTimer != null) {
            adTimer.purge();
            adTimer.cancel();
            adTimer = null;

            updateAdSkipButton(false, false);
        }

        if (adTrackingTimer != null) {
            adTrackingTimer.purge();
            adTrackingTimer.cancel();
            adTrackingTimer = null;
        }

        if (adTimer2 != null) {
            adTimer2.purge();
            adTimer2.cancel();
            adTimer2 = null;
        }

        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }

        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }

        pendingUrl = null;

        // Open dialogs are dismissed before their references are dropped, so no window is leaked.
        if (isDialogShowing2())
            controlsLayer.dismiss();
        controlsLayer = null;
        toolbarControlListener = null;

        if (isSettingsDialogShowing())
            dialogHelper.dismiss();
        dialogHelper = null;

        dismissPopup();

        musicToolbar = null;

        // Shared player state is cleared before the base class tears down.
        PlayerStateManager.getInstance().clear();
        super.onDestroy2();
    }

    @Override
    public int getContentType() {
        // Type 3 is reported as 4 while time-shift is active. Callers therefore see the two as
        // different types.
        if (contentType == 3 && isTimeShift()) {
            return 4;
        }
        return contentType;
    }

    @Override
    public void onResume2() {
        if (AppConfig.castEnabled) {
            if (castManager != null) {
                // Cast readiness is reset before the session refresh and re-checked afterwards.
                // This keeps a stale ready flag from being used in between.
                castReady = false;
                castManager.refreshSession();
                postCastStateCheck();
            }
        }

        super.onResume2();
        Logger.debug("<<<<<< onResume()");
        // After resume, a full-screen player is unlocked. Full screen is reapplied only when the
        // stored orientation is not portrait.
        if (playerLayout != null && playerLayout.isFullScreen()) {
            playerLayout.setControllerLocked(false);
            if (orientation != Configuration.ORIENTATION_PORTRAIT)
                playerLayout.setFullScreen(true);
        }
    }

    @Override
    public void onStart2() {
        super.onStart2();

        if (shouldSkipStart())
            return;

        boolean isPlayerActivated = streamingManager.isPlayerActivated();
        Logger.debug(">> onStart() is player activated? " + isPlayerActivated);

        if (playerLayout != null) {
            Logger.debug("++ m_playerLayout.isRadioMode() " + playerLayout.isRadioMode());
            Logger.debug("++ m_playerLayout.isPlaying() " + playerLayout.isPlaying());

            PlayerData playerData = playerLayout.getPlayerData();
            if (playerData != null)
                playerData.setUserInfo(LoginManager.getUserInfo());
            playerLayout.setIsPlayerActivated(isPlayerActivated);
        }

        Logger.debug("++ m_doNotAutoResume " + doNotAutoResume);
        // While an ad is active but the content player is not activated or the layout is not
        // ready, the ad is resumed. Return early so the content resume below does not also start.
        if (!this.doNotAutoResume) {
            playerLayout.restoreState();
            if (this.isAdActivated()) {
                if (!isPlayerActivated || !isPlayerLayoutReady()) {

                    playerLayout.resumePlayback();
                    return;
                }
            }
        }

        boolean allowLTE = PrefUtil.getBoolean("PREF_LTE_WATCH", false);
        boolean networkStream = NetworkUtil.isWifiConnected(getContext());
        // Auto-resume is blocked off Wi-Fi unless the user allowed watching over LTE.
        boolean disableNetwork = !allowLTE && !networkStream;

        if (isPlayerActivated && !castEnabled) {
            if (playerLayout != null && !playerLayout.isRadioMode() && !playerLayout.isPlaying() && !doNotAutoResume && !disableNetwork) {
                // Defaults mean "not casting". If querying the cast manager throws, the local
                // player resumes.
                int castingState = 0;
                boolean isCastPlaying = false;
                try {
                    if (castManager != null) {
                        castingState = castManager.getPlayerState();
                        // State 2, or any connected session, counts as casting. The local player
                        // then stays paused.
                        if (castingState == 2) {
                            isCastPlaying = true;
                        } else {
                            if (castManager.getCastSession() != null && castManager.isConnected()) {
                                isCastPlaying = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (castManager != null) {
                    // With no cast session and nothing playing remotely, cast mode is left. In
                    // state 2 or 3 the casting message is shown and the cover is hidden.
                    if (castManager.getCastSession() == null && playerLayout != null && !isCastPlaying) {
                        Logger.debug("<<<<<< Cast Session is invalid or player is NOT running. End Cast Mode.");
                        playerLayout.endCastMode();
                    } else if (castingState == 2 || castingState == 3) {
                        Logger.debug("<<<<<< Cast Session is invalid or player is running. ReDo castmode");
                        if (playerLayout != null) {
                            playerLayout.showCastingMessage("\"크롬캐스트 연결 중입니다.\"");
                            if (coverView != null)
                                coverView.setVisibility(View.GONE);
                        }
                    }
                }

                if (!isCastPlaying && playerLayout != null) {
                    if (AppConfig.castEnabled) {
                        if (castManager != null && castManager.getPlayPosition() > 0) {
                            // The cast position is in seconds and the start time is in
                            // milliseconds. For example, 95 becomes 95000.
                            int castedPlaytime = castManager.getPlayPosition() * 1000;
                            playerLayout.getPlayerData().setStartTime(castedPlaytime);

                            if (playerLayout.isCastMode()) {
                                CastSession session = castManager.getCastSession();
                                if (session != null
                                        && (session.r() == null || session.r().v())) {
                                    onStartPlayback();
                                } else {
                                    // Here the cast position is passed in seconds, unlike the
                                    // start time above.
                                    int position = castManager.getPlayPosition();
                                    playerLayout.resumeFromCast(position);
                                }
                            }
                        } else {
                            onStartPlayback();
                        }
                    } else {
                        playerLayout.startPlayback();
                    }
                } else if (AppConfig.castEnabled) {
                    if (castManager != null && castManager.isConnected()) {
                        castManager.showRemoteController();
                    }
                }
            }
        }
        net.cj.cjhv.gs.tving.tracking.TrafficTracker.start();
    }

    public boolean isAnyPlayerPlaying() {
        // A missing layout counts as not playing.
        boolean main = playerLayout != null ? playerLayout.isPlaying() : false;
        boolean sub = miniPlayerLayout != null ? miniPlayerLayout.isPlaying() : false;
        return main || sub;
    }

    @Override
    public void onStop2() {
        boolean isPlayerActivated = streamingManager.isPlayerActivated() || isAdActivated();
        Logger.debug(">> onStop() is player activated? " + isPlayerActivated);

        // Radio mode and casting keep playing while stopped; only local video is suspended.
        if (isPlayerActivated && (!castEnabled && !playerLayout.isRadioMode())) {
            playerLayout.suspend();
        }

        boolean active = false;

        // The mini player is suspended only while an ad player manager exists.
        if (adPlayerManager != null && miniPlayerLayout != null)
            active = true;

        if (miniPlayerLayout != null && active && !castEnabled) {
            try {
                miniPlayerLayout.suspend();
                // The lock is only ever set here, never cleared. On failure the static session id
                // is reset to -1 instead.
                playbackLocked.compareAndSet(false, true);
            } catch (Exception e) {
                e.printStackTrace();
                activeSession = -1;
            }
        }
        net.cj.cjhv.gs.tving.tracking.TrafficTracker.stop();
        super.onStop2();
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isInCastMode() {
        if (playerLayout != null) {
            return playerLayout.isCastMode();
        }
        return false;
    }

    private boolean isBlockedContent(CNBaseContentInfo info) {
        return false;
    }

    private boolean isPreviewContent() {
        return false;
    }

    private void adjustLayout(int value) {}

    protected void setupPlayerExtras() {}

    @Override
    public void onCastStarted() {}

    protected void releasePlayerExtras() {}

    @Override
    public void onPlayerReady() {}

    @Override
    public String getAction4Revert() {
        return "net.cj.cjhv.gs.tving.PLAYER";
    }

    @Override
    protected int getCastButtonResId() {
        return -1;
    }

    @Override
    protected int getLayoutResourceId() {
        return net.cj.cjhv.gs.tving.R.layout.scaleup_layout_player_view;
    }

    protected void refreshPlayerExtras() {}

    private class QuartileTrackingTask extends TimerTask {
        private WeakReference<TvingPlayerLayout> layoutRef;
        private WeakReference<PlaybackHolder> playerRef;
        private ArrayList<String> eventNames;
        private ArrayList<String> eventValues;
        private ArrayList<Boolean> firedFlags;
        private double firstQuartilePos;
        private double midPointPos;
        private double thirdQuartilePos;
        private double thirtySecondMark = -1;
        private double fifteenSecondMark = -1;
        private double durationSeconds = 0;
        private String uuid;
        private String tid;
        private int pendingQuartile = -1;

        private boolean isAdContent = false;

        public QuartileTrackingTask(CNSMRADInfo adInfo, TvingPlayerLayout player, PlaybackHolder adMgr, boolean boolIsCM) {
            // Weak references let the layout and ad player be collected while this task is still
            // scheduled. run() then only logs and does nothing.
            this.layoutRef = new WeakReference<>(player);
            this.playerRef = new WeakReference<>(adMgr);
            // Five flags, indexed to match eventNames and eventValues: 0-2 are the quartiles, 3 is
            // thirtySeconds, 4 is fifteenSeconds.
            this.firedFlags = new ArrayList<>(Arrays.asList(new Boolean[]{false, false, false, false, false}));
            this.eventNames = new ArrayList<>();
            this.eventValues = new ArrayList<>();

            if (adMgr != null && adMgr.getPlaybackInfo() != null) {
                this.uuid = adMgr.getPlaybackInfo().getUuid();
                this.tid = adMgr.getPlaybackInfo().getTid();
            }

            isAdContent = boolIsCM;
            if (boolIsCM && adInfo != null) {
                this.durationSeconds = adInfo.getDuration();

                // The 15 s and 30 s marks exist only when the ad is strictly longer than the mark.
                // A 15 s ad gets no fifteenSeconds event, and -1 disables the check.
                if (this.durationSeconds > 15) {
                    this.fifteenSecondMark = 15;
                } else {
                    this.fifteenSecondMark = -1;
                }

                if (this.durationSeconds > 30) {
                    this.thirtySecondMark = 30;
                } else {
                    this.thirtySecondMark = -1;
                }

                eventValues.clear();
                eventValues.add(adInfo.getFirstQuartile());
                eventValues.add(adInfo.getMid_point());
                eventValues.add(adInfo.getThirdQuartile());
                eventValues.add(adInfo.getThirtySeconds());
                eventValues.add(adInfo.getFifteenSeconds());

                eventNames.clear();
                eventNames.add("firstQuartile");
                eventNames.add("mid_point");
                eventNames.add("thirdQuartile");
                eventNames.add("thirtySeconds");
                eventNames.add("fifteenSeconds");
            } else {
                if (adMgr != null && adMgr.getPlaybackInfo() != null) {
                    this.durationSeconds = adMgr.getPlaybackInfo().getDuration();
                } else {
                    this.durationSeconds = -1;
                }

                this.thirtySecondMark = -1;
                this.fifteenSecondMark = -1;

                eventValues.clear();
                eventValues.add(null);
                eventValues.add(null);
                eventValues.add(null);
                eventValues.add(null);
                eventValues.add(null);

                eventNames.clear();
                eventNames.add("1/4");
                eventNames.add("2/4");
                eventNames.add("3/4");
            }

            // Quartile marks are plain fractions of the duration. For a 20 s ad they fall at 5, 10
            // and 15 s. With duration -1 they are negative, so the quartile windows are never hit.
            this.firstQuartilePos = (this.durationSeconds / 4.0);
            this.midPointPos = (this.durationSeconds / 4.0) * 2;
            this.thirdQuartilePos = (this.durationSeconds / 4.0) * 3;
        }

        @Override
        public synchronized void run() {
            if (layoutRef != null && playerRef != null) {
                // Player view exists.
                try {
                    TvingPlayerLayout playerLayout = layoutRef.get();
                    PlaybackHolder manager = playerRef.get();

                    if (playerLayout != null && manager != null) {
                        double relpos = 0;
                        try {
                            // If the position cannot be read, relpos stays 0. Then only marks
                            // whose window covers 0 can match.
                            relpos = playerLayout.getCurrentPosition() / 1000.0;
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }


                        // Each mark matches inside a ±0.2 s window. For a 5 s mark that is 4.8 to
                        // 5.2 s. Because the window is narrow, the timer period must be well under
                        // 0.4 s, or a mark can be skipped over; the catch-up loop below and the
                        // end-of-playback sweep cover that case.
                        if ((this.firstQuartilePos - 0.2) <= relpos && relpos <= (this.firstQuartilePos + 0.2)
                                && playerLayout.isPlaying()
                                && !this.firedFlags.get(0)) {
                            this.pendingQuartile = 0;
                        } else if ((this.midPointPos - 0.2) <= relpos && relpos <= (this.midPointPos + 0.2)
                                && playerLayout.isPlaying()
                                && !this.firedFlags.get(1)) {
                            this.pendingQuartile = 1;
                        } else if ((this.thirdQuartilePos - 0.2) <= relpos && relpos <= (this.thirdQuartilePos + 0.2)
                                && playerLayout.isPlaying()
                                && !this.firedFlags.get(2)) {
                            this.pendingQuartile = 2;
                        }

                        if (this.thirtySecondMark >= 0 && ((this.thirtySecondMark - 0.2) <= relpos && relpos <= (this.thirtySecondMark + 0.2))) {
                            if (playerLayout.isPlaying()
                                    && !this.firedFlags.get(3)) {
                                manager.sendAdTrackingLog(contentCode, this.eventNames.get(3), this.eventValues.get(3), this.tid, this.uuid);
                                this.firedFlags.set(3, true);
                            }
                        }

                        if (this.fifteenSecondMark >= 0 && ((this.fifteenSecondMark - 0.2) <= relpos && relpos <= (this.fifteenSecondMark + 0.2))) {
                            if (playerLayout.isPlaying()
                                    && !this.firedFlags.get(4)) {
                                manager.sendAdTrackingLog(contentCode, this.eventNames.get(4), this.eventValues.get(4), this.tid, this.uuid);
                                this.firedFlags.set(4, true);
                            }
                        }

                        // Firing a quartile also fires every earlier one that has not been sent
                        // yet. So after a seek straight to the midpoint, firstQuartile is still
                        // logged before mid_point, in order.
                        if (this.pendingQuartile > -1) {
                            for (int i = 0; i <= this.pendingQuartile; i++) {
                                if (!this.firedFlags.get(i)) {
                                    manager.sendAdTrackingLog(contentCode, this.eventNames.get(i), this.eventValues.get(i), this.tid, this.uuid);
                                    this.firedFlags.set(i, true);
                                }
                            }
                            this.pendingQuartile = -1;
                        }

                        // Playback has reached the end.
                        if ((this.durationSeconds - 0.5) <= relpos) {
                            if (this.pendingQuartile >= -1) {
                                for (int i = 0; i < firedFlags.size(); i++) {
                                    if (!this.firedFlags.get(i)) {
                                        manager.sendAdTrackingLog(contentCode, this.eventNames.get(i), this.eventValues.get(i), this.tid, this.uuid);
                                        this.firedFlags.set(i, true);
                                    }
                                }
                            }

                            if (adTrackingTimer != null) {
                                adTrackingTimer.purge();
                                adTrackingTimer.cancel();
                                adTrackingTimer = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            } else {
                // Player view does not exist.
                Logger.debug("-- Invalid Player Reference during Log Check.");
            }
        }
    }

    private class MediaRouteCallback extends MediaRouter.Callback {

        private int routeCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.RouteInfo route) {
            super.d(router, route);
            // The button is created lazily and shown when the count first reaches 1. It is hidden
            // once the count drops back to 0.
            routeCount++;

            if (routeCount == 1) {
                if (mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void g(MediaRouter router, MediaRouter.RouteInfo route) {
            super.g(router, route);
            routeCount--;

            if (routeCount == 0) {
                setRouteButtonVisibility(View.GONE);
            }
        }
    }

    private OnToolbarVisibilityListener toolbarVisibilityListener = new OnToolbarVisibilityListener() {
        @Override
        public void onToolbarVisibilityChange(boolean isVisivle) {
            Logger.debug(">> onToolbarVisibilityChange() " + isVisivle);
            // Without player data, toolbar changes are ignored. A shown toolbar hides the mini
            // controller bar, and a hidden one fades the middle toolbar in.
            if (playerLayout.getPlayerData() != null) {
                if (isVisivle) {
                    hideMiniControllerBar();
                } else {
                    fadeInMiddleToolbar();
                }
            }
        }
    };
}
