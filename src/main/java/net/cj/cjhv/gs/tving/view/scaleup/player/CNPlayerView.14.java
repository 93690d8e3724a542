package net.cj.cjhv.gs.tving.view.scaleup.player;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.mediarouter.media.MediaRouter;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.ad.AdProxyManager;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.PlayerToolbarController;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottom;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomProgressable;
import com.ralromex.player.toolbar.middle.PlayerToolbarMiddle;
import com.ralromex.player.view.SurfaceViewContainer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.core.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.media.playback.PlaybackHolder;
import net.cj.cjhv.gs.tving.service.LoginHelper;
import net.cj.cjhv.gs.tving.service.RequestHelper;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.base.PhoneStateMonitor;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PlayerOptionPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PlayerSettingPanel;
import net.cj.cjhv.gs.tving.view.scaleup.playerstate.PlayerStateManager;

import org.json.JSONObject;

public class CNPlayerView extends CNCastableView implements TvingPlayerListener, TvingPlayerLayout.OnAdStateListener,
        PhoneStateMonitor.Listener, CNNetworkStateChangeReceiver.NetworkStateListener, PlayerToolbarController.ToolbarProvider,
        CastV3Manager.CastListener, PlayerDialog.Listener, TvingPlayerLayout.ProgressListener, ScaleUpItem, PlayerStateManager.Listener,
        AdProxyManager.OnCompanionAdEventListener, PlayerOptionPanel.Listener, PlayerSettingPanel.Listener {

    protected TvingPlayerLayout playerLayout;
    TvingPlayerLayout miniPlayerLayout;
    private CNBaseContentInfo contentInfo;
    protected PlaybackHolder streamingManager;
    protected RelativeLayout coverLayout;
    private ImageView coverImage;
    private RelativeLayout controlLayout;
    private LoginHelper loginHelper;
    private RequestHelper requestHelper;
    private PlayerDialog contentDialog2;
    private CNNetworkStateChangeReceiver networkReceiver;

    private String lastErrorMessage = null;

    private LinearLayout infoLayout;
    private View coverView;

    private boolean doNotAutoResume;
    private String contentCode;
    int contentType = -1;
    private CNVodInfo vodInfo;

    private boolean hideCoverView = false;
    private boolean castConnected = false;
    private boolean allowPlay = true;
    private boolean fullScreenPending = false;

    boolean fullScreen = false;
    private boolean fullScreenLocked = false;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private boolean autoPlayEnabled = true;

    private String pendingUrl = null;

    FrameLayout playerFrame;

    private CastV3Manager castManager = null;
    private String castDeviceName="";

    private CompletionListener completionListener = null;
    private PlayerStateListener playerStateListener = null;
    private CastModeListener castModeListener = null;
    private PlaybackListener playerListener = null;
    private TouchListener gestureListener = null;
    private LayoutChangeListener layoutListener = null;
    AdStatusListener adStatusListener = null;
    private boolean autoResume = true;
    private boolean autoStartEnabled = true;
    private boolean keepOrientationWhenDestroy = false;
    private MusicPlayerControlToolbar musicToolbar = null;
    private boolean isMusicClipShowing = false;
    private AdProxyManager.OnCompanionAdEventListener adCompanionListener = null;

    public interface CompletionListener {
        void onPlayerFinished();
    }

    public interface PlayerStateListener {
        void onCloseRequested();

        void onCastStateChanged(boolean isCasting);

        void onAudioModeChanged(boolean isAudioMode);
    }

    public interface CastModeListener {
        void onProgress(int progress);
    }

    public interface PlaybackListener {

        void onBackClicked();

        void onPlayerReady();

        void onPlayStop();

        void onPlayerError(int code, String message);

        void onChannelChanged(CNChannelInfo channelInfo);
    }

    public interface LayoutChangeListener {
        void onLayoutChanged(boolean visible, int top, int left, int bottom);
    }

    public interface TouchListener {

        void onPlayerTouch(MotionEvent motionEvent);
    }

    public interface AdStatusListener {

        void onVisibilityChanged(boolean isVisible);
    }


    // Shows the cast button while at least one route is available.
    private class MediaRouteCallback extends MediaRouter.Callback {
        private int routeCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.RouteInfo route) {
            super.d(router, route);
            ++routeCount;
            // Only the 0 to 1 transition touches the button, so later routes do not re-add or
            // re-show it.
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
            --routeCount;
            if (routeCount == 0) {
                setRouteButtonVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onNetworkChanged2WifiDisconnected(boolean isMobileNetworkConnected) {
        Logger.info(">> onNetworkChanged2WifiDisconnected() isMobileNetworkConnected : " +
                isMobileNetworkConnected);
        // Only a drop to mobile data is handled. Cast mode ends because the cast session needs
        // Wi-Fi, and the network check may show the mobile-data block.
        if (isMobileNetworkConnected) {
            checkNetworkAllowed(true);
            if (AppConfig.castEnabled && null != castManager && castManager.getCastSession() != null && null != castViewCallback) {
                Logger.debug("<<<<<< WiFi disconnected. End chromecast mode.");

                castViewCallback.endCastMode();
            }
        }

    }

    @Override
    public void onNetworkChanged2WifiConnected() {
        dismissPopup();
    }

    @Override
    public void onPhoneCallStateIdle() {
        // 전화 종료 또는 전화 거절 등의 상태가 되면
        // 현재 플레이어가 활성화 되고 윈도우 포커스인 상태면 동작시킨다.

        boolean shouldResume=true;

        // Resume is allowed when no error is recorded, or when the recorded value equals the
        // current contentCode. Any other recorded value keeps playback paused after the call ends.
        if (null != lastErrorMessage)
            if (!lastErrorMessage.equals(contentCode))
                shouldResume =false;


        if(shouldResume){
            boolean isPlayerActivated = streamingManager.isPlayerActivated();

            Logger.debug(">> onPhoneCallStateIdle() is player activated? " + isPlayerActivated);

            if (isPlayerActivated && hasWindowFocus()) {
                // While the cover is visible, the call-end only hides the cover and playback is
                // not resumed. The early return also skips the reset below, so lastErrorMessage
                // keeps its value for the next idle event.
                if (null != coverLayout && coverLayout.getVisibility() == View.VISIBLE) {
                    coverLayout.setVisibility(View.GONE);
                    return;
                } else {

                    playerLayout.resumePlayer();
                    // Any orientation other than 1 has its layouts cleared after resuming.
                    if (orientation != 1) {
                        clearLayouts();
                    }

                }

            }
        }
        // Cleared so that each idle event judges only the error recorded since the last one.
        lastErrorMessage=null;
    }

    public boolean getBackIconEnabled() {
        return autoResume;
    }

    @Override
    public void onProgressEvent(boolean visible, int top, int left, int bottom) {
        if (null != layoutListener) {
            layoutListener.onLayoutChanged(visible, top, left, bottom);
        }
    }

    public boolean getFullscreenEnabled() {
        return autoStartEnabled;
    }
    protected void showFullPlayerCoachMark() {
        // allowPlay is cleared before the early returns, so it stays false even when no coach mark
        // is shown.
        allowPlay = false;
        Logger.debug(">> showFullPlayerCoachMarkIfNeed()");
        if (getModalPlayMode() || getOrientation() == 1) {
            return;
        }

        // Types 0, 7 and 8 share the live preference key, and every other type uses the general
        // one. Each key is set after the first display, so the options dialog appears once per
        // group.
        if(this.contentType == 0 ||
                this.contentType == 7||
                this.contentType == 8) {
            boolean bFullPlayerCoachMark = PrefUtil.getBoolean("PREF_LIVE_FULLPLAYER_COACH", false);

            if (!bFullPlayerCoachMark) {
                showPlaybackOptionsDialog();
                PrefUtil.putBoolean("PREF_LIVE_FULLPLAYER_COACH", true);
            }

        } else {

            boolean bFullPlayerCoachMark = PrefUtil.getBoolean("PREF_FULLPLAYER_COACH", false);

            if (!bFullPlayerCoachMark) {
                showPlaybackOptionsDialog();
                PrefUtil.putBoolean("PREF_FULLPLAYER_COACH", true);
            }
        }
    }

    @Override
    public PlayerToolbarMiddle getMiddleToolbar() {
        return musicToolbar;
    }

    @Override
    public boolean checkPlayableNetwork() {
        // Returning false also puts up the mobile-network block, so callers should not show their
        // own message.
        if (!isLteWatchAllowed()) {
            showMobileNetworkBlock();
            return false;
        }
        return true;
    }

    public boolean hasCastSession() {
        return super.isCasting();
    }

    @Override
    public void onAdPlayStateChanged(boolean isPlayerVisible, String adtag, String description, boolean reload) {
        if (playerLayout != null) {

            // Posted to the player layout so the UI work runs on its thread. If playerLayout is
            // null, the event is dropped entirely.
            playerLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (isPlayerVisible) {
                        doNotAutoResume = false;
                        playerLayout.setControlEnabled(true);

                        if (reload) {
                            playerLayout.reload();
                        } else {
                            showToolbar2();
                        }

                    } else {

                        // When the ad ends with the player hidden while the app is in the
                        // background, the player is closed instead of starting another ad.
                        if (TvingPlayerLayout.isAppInBackground(getApplicationContext())) {
                            sendCloseIntent();
                        } else {
                            initAdPlayer(adtag, description);
                        }
                    }
                }
            });
        }

    }

    public SurfaceView getSurfaceView() {
        if (playerLayout != null && playerLayout.getSurfaceViewContainer() != null) {
            return playerLayout.getSurfaceViewContainer().getSurfaceView();
        }
        return null;
    }

    public SurfaceViewContainer getSurfaceViewContainer() {
        return playerLayout != null ? playerLayout.getSurfaceViewContainer() : null;
    }

    public TvingPlayerLayout getTvingPlayerLayout() {
        return playerLayout;
    }

    public PlayerData.UiType getUiType() {
        if (playerLayout != null && playerLayout.getPlayerData() != null) {
            return playerLayout.getPlayerData().getUiType();
        }

        // With no layout or player data yet, the view reports the mini view.
        return PlayerData.UiType.MINIVIEW;
    }


    protected void setupCoverView() {
        coverLayout = (RelativeLayout) findViewById(R.id.cover_container);
        coverLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.GONE);
        Activity activity = getActivity();
        if (null != activity) {
            int width;
            if (ScreenUtil.isTablet(getContext())) {
                if (DeviceTypeUtil.isInMultiWindowMode(activity)||DeviceTypeUtil.isInPipMode(getContext())) {
                    width = ScreenUtil.getScreenWidth(activity);
                } else {
                    if (ScreenUtil.isLandscape(getContext())) {
                        width = ScreenUtil.getScreenWidth(activity) * 65 / 100;
                    } else {
                        // The shorter screen side is used so the width does not depend on whether
                        // the activity is currently rotated.
                        width = Math.min(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
                    }
                }
            } else {
                if (DeviceTypeUtil.isInMultiWindowMode(activity)||DeviceTypeUtil.isInPipMode(getContext())) {
                    width = ScreenUtil.getScreenWidth(activity);
                } else {
                    width = Math.min(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
                }
            }

            // The cover keeps a 16:9 box, and integer division rounds down. A 1080 px phone width
            // gives 1080 * 9 / 16 = 607. A 2560 px landscape tablet gives 2560 * 65 / 100 = 1664
            // wide and 936 high.
            int height = width * 9 / 16;
            // In any non-portrait orientation the cover fills the parent's height, so the 16:9
            // height above applies only in portrait.
            if (getOrientation() != 1) {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            coverLayout.getLayoutParams().width = width;
            coverLayout.getLayoutParams().height = height;
            Logger.debug("++++++ Cover SIZE = " + width + " x " + height);

        }

        controlLayout = (RelativeLayout) findViewById(R.id.rl_on_air);
        coverImage = (ImageView) findViewById(R.id.iv_cover_image);

        ImageView playIcon = (ImageView) findViewById(R.id.iv_play_icon);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_back_icon);
        // The same flag controls both icons. When it is off, neither icon gets a click handler.
        if (getBackIconEnabled()) {
            playIcon.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playerListener != null) {
                        playerListener.onBackClicked();
                    }
                }
            });

            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkMobileNetwork();
                }
            });
        } else {
            playIcon.setVisibility(View.GONE);
            backIcon.setVisibility(View.GONE);
        }

        // 캐스트 접속 관련: 같은 콘텐츠가 이미 캐스트 중이면 커버 대신 캐스트 화면을 보여준다.
        if (contentType != 0 && contentType != 8) {
            if (AppConfig.castEnabled) {
                try {
                    if (null != castManager && castManager.getCastSession() != null) {
                        if (null != castManager.getCastSession().r()) {
                            if (castManager.getCastSession().r().v() || castManager.getCastSession().r().w() ||
                                    castManager.getCastSession().r().u() || castManager.getCastSession().r().r()) {
                                // Cast playback shows up as the casting cover only when the media
                                // code in the cast's WATCH_LOG matches this content's code. If
                                // either code is empty, the visibility is left as set above.
                                String clipCode = null;
                                String mediaCode = null;
                                try {
                                    JSONObject obj = castManager.getCastSession().r().j().I0();
                                    JSONObject watchLog = obj.getJSONObject("WATCH_LOG");
                                    mediaCode = watchLog.getString("mediaCode");
                                } catch (Exception e) {
                                    // the cast media carries no watch log
                                }

                                // These casts assume contentInfo has the subclass that matches
                                // contentType. A mismatch throws, and the outer catch leaves the
                                // cover as it is.
                                if (contentType == 1
                                        || contentType == 5) {
                                    clipCode = ((CNVodInfo) contentInfo).getEpisodeCode();
                                } else if (contentType == 2) {
                                    clipCode = ((CNMovieInfo) contentInfo).getMovieCode();
                                } else if (contentType == 3) {
                                    clipCode = ((CNClipInfo) contentInfo).getClipCode();
                                } else if (contentType == 7) {
                                    clipCode = ((CNChannelInfo) contentInfo).getContentCode();
                                }
                                if (!TextUtils.isEmpty(clipCode) && !TextUtils.isEmpty(mediaCode)) {
                                    if (clipCode.equals(mediaCode)) {
                                        playIcon.setVisibility(View.GONE);
                                        coverLayout.setVisibility(View.GONE);
                                        playerLayout.setVisibility(View.VISIBLE);
                                        String contentImg = getDefaultCoverView();
                                        if (!TextUtils.isEmpty(contentImg)) {
                                            playerLayout.showCastingCover("크롬캐스트 연결 중입니다.", contentImg);
                                        } else {
                                            playerLayout.showCastingMessage("크롬캐스트 연결 중입니다.");
                                        }
                                        if (this.coverView != null) {
                                            this.coverView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        playIcon.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    public String getPlayingContentCode() {
        return contentCode;
    }

    public boolean getModalPlayMode() {
        return fullScreen;
    }

    public void setModalPlayMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Any change of modal mode drops the fullscreen lock.
        fullScreenLocked = false;

        // The mode is pushed to both layouts, and to the global state manager when the music
        // toolbar exists, so that they agree.
        setSideViewsVisible(fullScreen);

        if (playerLayout != null && playerLayout.getPlayerData() != null) {
            playerLayout.getPlayerData().setModalPlayMode(fullScreen);
        }

        if (miniPlayerLayout != null && miniPlayerLayout.getPlayerData() != null) {
            miniPlayerLayout.getPlayerData().setModalPlayMode(fullScreen);
        }
        if (hasMusicToolbar()) {
            PlayerStateManager.getInstance().setModalPlayMode(fullScreen);
        }
        // Only phones switch to the fullscreen layout when not in portrait. Tablets always keep
        // the sized layout.
        if (getOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && !ScreenUtil.isTablet(CNApplication.getAppContext())) {
            setFullscreenLayout();
        } else {
            updateLayoutSize();
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOrientationToggleEnabled(boolean orientationToggleEnabled) {
        this.autoPlayEnabled = orientationToggleEnabled;
    }

    protected boolean getOrientationToggleEnabled() {
        return autoPlayEnabled;
    }

    public void startPlayer(int contentType, String contentCode, int orientation) {
        startPlayerWithToggle(contentType, contentCode, orientation, true);
    }

    public void startPlayerWithToggle(int contentType, String contentCode, int orientation, boolean shouldToggleOrientation) {
        launchPlayerActivity(contentType, contentCode, orientation, shouldToggleOrientation, false);
    }

    /**
     * The intent is never handed to the system here. It only carries the parameters into
     * startPlayerActivity, so readers must use these exact keys. The toggle key has no class
     * prefix, unlike the others.
     */
    public void launchPlayerActivity(int contentType, String contentCode, int orientation, boolean shouldToggleOrientation, boolean shouldHideCoverView) {
        Intent intent = new Intent();
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", orientation);

        intent.putExtra("INTENT_PARAM_TOGGLE_ENABLE", shouldToggleOrientation);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", shouldHideCoverView);

        startPlayerActivity(intent);
    }

    /**
     * Parameters are read from the intent before playback starts, so startPlayback sees the new
     * content.
     */
    public void startPlayerActivity(Intent intent) {
        handleIntentParams2(intent);

        startPlayback();
    }

    public void stopCast() {
        if (null != castManager) {
            castManager.endCastSession();

        }
    }

    public void setCurrentPosition(int currentPosition) {
        if (playerLayout != null) {

            PlayerToolbarController controller = playerLayout.getToolbarController();

            if (controller != null) {

                PlayerToolbarBottom bottomToolbar = controller.getToolbarBottom();
                // Only a progressable bottom toolbar takes the position. With any other toolbar
                // the call is ignored.
                if (bottomToolbar instanceof PlayerToolbarBottomProgressable) {
                    ((PlayerToolbarBottomProgressable) bottomToolbar).setSeekbarProgress(currentPosition);
                }
            }
        }
    }

    protected boolean getAspectRatioOriginal() {
        return PrefUtil.getBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);
    }

    public void showPlayerDialog2() {
        if (!LoginManager.isLoggedIn()) {
            this.showLoginDialog();
        } else {
            this.dismissPopup();
            this.contentDialog2 = new PlayerDialog(this.getContext());
            // contentInfo must already be set whenever the user is logged in, or this dereference
            // throws.
            this.contentDialog2.setContentCode(this.contentInfo.getContentCode());
            this.contentDialog2.setListener(this);
            this.contentDialog2.show();
            this.updateModalMode();

        }
    }

    public void setHideCoverView(boolean isHideCoverView) {
        this.hideCoverView = isHideCoverView;
    }

    public void setOnPlayerFinishListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public void showToolbar2() {
        // Does nothing while an ad is playing. The music-clip flag is consumed once, so the next
        // call shows the toolbar normally.
        if (playerLayout != null && !playerLayout.isAdPlaying()) {
            this.doNotAutoResume = false;
            if (this.hasMusicToolbar() && this.isMusicClipShowing) {
                this.isMusicClipShowing = false;
                this.checkMobileNetwork();
            } else if (this.coverLayout != null && this.coverLayout.getVisibility() == View.VISIBLE) {
                this.checkMobileNetwork();
            } else {
                PlayerToolbarController controller = playerLayout.getToolbarController();
                if (controller != null) {
                    controller.setToolbarVisible(true);
                }

            }
        }
    }

    protected boolean requireLogin(final boolean shouldRecoverScreenOrientation) {
        if (!LoginManager.isLoggedIn()) {
            // While casting, the login prompt is suppressed but the call still reports that login
            // is missing.
            if (!this.hasCastSession()) {
                this.showAlertDialog(this.getContext(), 3, 1, this.getResources().getString(R.string.scaleup_common_need_login_try), "취소", "확인");
            }

            return false;
        } else {
            return true;
        }
    }

    public void hideToolbar2() {
        // Acts only during an ad. It marks that auto-resume must wait until the toolbar is shown
        // again or the ad ends with the player visible.
        if (playerLayout != null && playerLayout.isAdPlaying()) {
            doNotAutoResume = true;
            PlayerToolbarController controller = playerLayout.getToolbarController();
            if (controller != null) {
                controller.setToolbarVisible(false);
            }

        }
    }

    public void setOnPlayerViewTouchEventListener(TouchListener listener) {
        this.gestureListener = listener;
    }

    public void setOnPlayerViewProgressEventListener(LayoutChangeListener listener) {
        this.layoutListener = listener;
    }

    public void setOnPlayerViewChangeModeListener(PlayerStateListener listener) {
        this.playerStateListener = listener;
    }

    public void setOnPlayerCastModeListener(CastModeListener listener) {
        this.castModeListener = listener;
    }

    public void setOnPlayerViewEventListener(PlaybackListener listener) {
        this.playerListener = listener;
    }

    public void setOnPlayerViewAdStatusEventListener(AdStatusListener listener) {
        this.adStatusListener = listener;
    }

    public void setKeepOrientationWhenDestroy(final boolean keepOrientation) {
        this.keepOrientationWhenDestroy = keepOrientation;
    }

    public boolean hasMusicToolbar() {
        return null != this.musicToolbar;
    }

    public void setHistoryPath(String historyPath) {
        this.castDeviceName = historyPath;
    }

    public void setOnAdProxyManagerCompanionAdEventListener(AdProxyManager.OnCompanionAdEventListener listener) {
        this.adCompanionListener = listener;
    }

    public void showAdultLoginDialog() {
        this.allowPlay = false;
        this.showAlertDialog(this.getContext(), 3, 1, this.getContext().getString(R.string.dialog_description_need_adult_login), "취소", "로그인");
    }

    public void showLoginDialog() {
        showLoginDialogWithMessage(R.string.dialog_description_need_login, "");
    }

    public void showLoginDialogWithMessage(int resource, String cancel) {
        // An empty cancel label falls back to the default label.
        this.showAlertDialog(this.getContext(), 3, 1, this.getContext().getString(resource),
                TextUtils.isEmpty(cancel) ? "취소" : cancel, "로그인");
    }

    public void showAdultVerifyDialog() {
        // Playback is blocked until the verification dialog is answered, and the same holds for
        // the adult login dialog.
        this.allowPlay = false;
        this.showAlertDialog(this.getContext(), 18, 1, this.getResources().getString(R.string.dialog_description_adult_contents_verify), "취소", "확인");
    }

    public void showAdultVerifyDialogAlt() {
        this.allowPlay = false;
        this.showAlertDialog(this.getContext(), 68, 1, this.getResources().getString(R.string.dialog_description_adult_contents_verify), "취소", "확인");
    }

    public void setHiddenPopUpMode(boolean isHiddenPopUpMode) {
        if (this.playerLayout != null) {
            this.playerLayout.setHiddenPopUpMode(isHiddenPopUpMode);
        }

    }

}
