package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.ralromex.player.PlayerEventListener;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.QualityData;
import com.ralromex.player.toolbar.PlayerToolbarController;
import com.ralromex.player.widget.PlayerPopup;
import java.util.ArrayList;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.analytics.ShareTracker;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.helper.ActivityHelper;
import net.cj.cjhv.gs.tving.media.dialog.ChannelInfoDialog;
import net.cj.cjhv.gs.tving.media.dialog.ContentInfoDialog;
import net.cj.cjhv.gs.tving.media.streaming.PlaybackHolder;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import unnamed.DialogManager;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.common.PlayerSettingDialog;
import net.cj.cjhv.gs.tving.view.scaleup.option.PlaySpeed;
import net.cj.cjhv.gs.tving.view.scaleup.option.ScreenRatio;
import unnamed.VideoQuality;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.ControlPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.InfoPanel;
import net.cj.cjhv.gs.tving.view.scaleup.player.popup.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicClipInfoVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.PlayerSettingVo;

public class CNPlayerView extends CNCastableView implements PlayerEventListener,
        TvingPlayerLayout.OnPlayerStateListener, DialogManager.OnDialogListener, CNNetworkStateChangeReceiver.OnNetworkStateListener,
        PlayerToolbarController.OnToolbarListener, CastV3Manager.OnCastStateListener, PlayerDialog.OnPlayerDialogListener,
        TvingPlayerLayout.OnPlayerModeListener, ScaleUpItem, PlayerStateManager.OnStateListener,
        PlayerPopup.OnPopupListener, InfoPanel.OnInfoListener, ControlPanel.OnControlListener {

    protected TvingPlayerLayout playerLayout;
    TvingPlayerLayout miniPlayerLayout;
    RelativeLayout playerContainer;
    int contentType = -1;
    private int accumulatedAdTime = 0;
    Timer cmTimer = null;
    private Timer progressTimer = null;
    private Timer adTimer = null;
    private Timer adTrackingTimer = null;

    private View coverView;
    FrameLayout playerFrame;
    private ImageView coverImage;
    private Animation fadeAnimation;
    private CNBaseContentInfo contentInfo;
    private String contentCode;

    protected RelativeLayout coverLayout;

    private ActivityHelper activityHelper;

    private boolean adPlaying = false;

    private PlayerSettingDialog dialogHelper;

    private boolean allowPlay = true;

    private boolean autoStartEnabled = true;

    private boolean castSessionActive = false;
    private boolean fullscreen = false;
    private CastV3Manager castManager = null;
    private boolean broadcastLive = false;

    private boolean isMusicClipShowing = false;

    protected MediaRouteButton mediaRouteButton = null;

    protected PlaybackHolder streamingManager;

    private boolean allowPlaybackControls = true;

    private int playMode = 1;

    private static final int REQ_PAYPERVIEW = 1018;

    public static final class ContentRequest {
        public int code;
        public String label;
        public String url;
        public boolean[] flags;
    }

    public void setAllowPlaybackControls(boolean allowPlaybackControls) {
        this.allowPlaybackControls = allowPlaybackControls;
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    /**
     * Walks up the ancestors and turns off child clipping on every ViewGroup. A view with no
     * parent changes nothing, even itself. The walk ends at the first parent that is not a View.
     */
    private void disableClipChildren(View target) {
        if (target.getParent() == null) return;
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).setClipChildren(false);
        }
        if (target.getParent() instanceof View) {
            disableClipChildren((View) target.getParent());
        }
    }

    public void setMiniPlayEnabled(boolean enabled) {
        this.autoStartEnabled = enabled;
    }

    /**
     * Does anything only while broadcastLive is set. The non-null path clears the flag at the end,
     * but the null path returns early and leaves it set.
     */
    private void updateNextSchedule(CNBroadcastInfo broadcastInfo) {

        setupCoverView();

        if (broadcastLive) {
            findViewById(net.cj.cjhv.gs.tving.R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
            // hide the play icon on the cover while the schedule is shown
            findViewById(net.cj.cjhv.gs.tving.R.id.iv_play_icon).setVisibility(View.GONE);

            // With no broadcast info, the cover falls back to the empty thumbnail and a fixed
            // message, and the schedule line is cleared.
            if (broadcastInfo == null) {
                coverImage.setImageResource(net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);
                findViewById(net.cj.cjhv.gs.tving.R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
                ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_PROGRAM_TITLE))
                        .setText("\ud3b8\uc131\uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.");
                ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_PROGRAM_SCHEDULE)).setText("");
                return;
            } else {
                String programName = null;
                String broadcastStartTimeString = null;
                String channelName = null;
                // If any step of this lookup chain throws, both names are reset to null, which
                // suppresses the schedule text and the channel tracking below.
                try {
                    programName = broadcastInfo.getChannelInfo()
                            .getProgramInfo().getName();
                    channelName = broadcastInfo.getChannelInfo().getName();
                } catch (Exception ne) {
                    ne.printStackTrace();
                    programName = null;
                    channelName = null;
                }
                // A start time of zero or less skips formatting, so the schedule block below is
                // not filled.
                if (broadcastInfo.getBroadcastStartTime() > 0) {
                    try {
                        // start time is formatted as yyyyMMddHHmm
                        String startTime = broadcastInfo
                                .getBroadcastStartTimeString();
                        int month = Integer.parseInt(startTime
                                .substring(4, 6));
                        int day = Integer.parseInt(startTime
                                .substring(6, 8));
                        int hourOfDay = Integer.parseInt(startTime
                                .substring(8, 10));
                        int min = Integer.parseInt(startTime
                                .substring(10, 12));
                        // Hours above 12 take the first prefix and are reduced by 12, so 14 shows
                        // as 2. Hours 0 to 12 take the second prefix unchanged, so 12 shows as 12.
                        broadcastStartTimeString = month + "\uc6d4 " + day + "\uc77c "
                                + (hourOfDay > 12 ? "\uc624\ud6c4 " + (hourOfDay - 12) : "\uc624\uc804 " + hourOfDay)
                                + "\uc2dc " + min + "\ubd84\uc5d0 \uc2dc\uc791\ub429\ub2c8\ub2e4.";
                    } catch (Exception e) {
                    }
                }
                if (programName != null && broadcastStartTimeString != null) {
                    findViewById(net.cj.cjhv.gs.tving.R.id.LL_NEXT_SCHEDULE_BASE).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_TITLE)).setText("NEXT " + channelName);
                    ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_PROGRAM_TITLE))
                            .setText(programName);
                    ((TextView) findViewById(net.cj.cjhv.gs.tving.R.id.NEXT_PROGRAM_SCHEDULE)).setText(broadcastStartTimeString);

                    // Channel tracking runs only when both the program name and the start time
                    // were resolved.
                    GaTracker.trackChannel(channelName);
                    getApp();
                    CNApplication.getScreenHistory().add(channelName);
                    Logger.debug("ga log : " + channelName);
                }
                coverImage = (ImageView) findViewById(net.cj.cjhv.gs.tving.R.id.iv_cover_image);
                String posterImgUrl =
                        broadcastInfo.getChannelInfo().getProgramInfo()
                                .getHPosterImgUrl();
                if (posterImgUrl == null) {
                    coverImage.setImageResource(net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);
                } else {
                    ImageLoader.loadImage(posterImgUrl, coverImage, net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);
                }
            }
            broadcastLive = false;
        }
    }

    /**
     * Does nothing, and posts nothing, when no player layout exists yet.
     */
    private void resetAndPost(String obj) {
        if (playerLayout == null) return;

        // Cancelled Timers cannot be rescheduled, so each field is nulled and a later caller has
        // to create a new Timer.
        if (adTrackingTimer != null) {
            adTrackingTimer.purge();
            adTrackingTimer.cancel();
            adTrackingTimer = null;
        }

        if (adTimer != null) {
            adTimer.purge();
            adTimer.cancel();
            adTimer = null;
        }

        updateAdSkipButton(false, false);

        coverView.setVisibility(View.GONE);

        if (adTrackingTimer != null) {
            adTrackingTimer.purge();
            adTrackingTimer.cancel();
            adTrackingTimer = null;
        }

        // The obj is handed on through skipHandler, after the timers are stopped and the skip
        // button and cover are hidden.
        Message skipmsg = skipHandler.obtainMessage();
        skipmsg.obj = obj;
        skipHandler.sendMessage(skipmsg);
    }

    private boolean isContentIntent(Intent pIntent) {
        String code = pIntent.getStringExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE");
        if (!TextUtils.isEmpty(code)) return true;

        String action = pIntent.getAction();
        if (getAction4Revert().equals(action))
            return true;

        return false;
    }

    /**
     * If the liveness check itself throws, the method carries on as if the activity were alive.
     */
    private void showMiniPlayerCoachMark() {
        try {
            if (!isActivityAlive(getActivity())) {
                return;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // Playback is blocked on every path past the liveness check, whether or not the count is
        // bumped.
        allowPlay = false;
        Logger.debug(">> showMiniPlayerCoachMarkIfNeed()");

        int nShowCount = PrefUtil.getInt("PREF_SHOW_COUNT_MINIPLAYER_COACH", 0);

        Logger.debug("-- nShowCount : " + nShowCount);

        // The count is written only in portrait and only while it is below 1, so the stored value
        // never goes past 1.
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT && nShowCount < 1) {
            nShowCount++;
            try {
                PrefUtil.putInt("PREF_SHOW_COUNT_MINIPLAYER_COACH", nShowCount);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * Builds the player only once; later calls with a layout already present do nothing.
     */
    private void createPlayer(boolean force) {
        Logger.debug(">> createPlayer()");
        if (playerLayout == null) {
            initPlayer();
            // Only a phone that is not in portrait starts in full play. Portrait phones and every
            // tablet start in the mini player.
            if (getOrientation() != Configuration.ORIENTATION_PORTRAIT
                    && !ScreenUtil.isTablet(CNApplication.getAppContext())) {
                changeMode2FullPlay();
            } else {
                Logger.debug("++++++ CNPlayerActivity.onCreate calling changeMode2MiniPlay");
                changeMode2MiniPlay();
            }
            // The streaming side gets the layout only after the initial mode has been set.
            streamingManager.setPlayerLayout(playerLayout);
            setupCast(true);
        }
    }

    /**
     * finishCastSetup runs on every path, including when casting is turned off.
     */
    private void setupCast(boolean isSameContent) {
        if (AppConfig.castEnabled) {
            try {
                castManager = CastV3Manager.getInstance(getContext());
                castManager.addOnCastStateListener(this);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
            // If getInstance threw, the field keeps its earlier value. When that value is null,
            // casting is turned off app-wide through AppConfig, so later calls skip this block.
            if (castManager != null) {
                castManager.setCastCallback(castViewCallback);
                setupCastUi();

                streamingManager.setCastManager(castManager);
                // The session is restored and its state checked only when the content is the same.
                if (isSameContent) {
                    castManager.restoreSession();
                    postCastStateCheck();
                }
            } else {
                AppConfig.castEnabled = false;
            }
        }
        finishCastSetup();
    }

    /**
     * If the preference is unset, mobile watching is allowed. Once it is set to false, watching is
     * allowed only on Wi-Fi.
     */
    private boolean isLteWatchAllowed() {
        boolean isAllowed = PrefUtil.getBoolean("PREF_LTE_WATCH", true);
        if (isAllowed == false) isAllowed = NetworkUtil.isWifiConnected(getContext());
        return isAllowed;
    }

    private void postMessage(String msg) {
        Message message = new Message();
        message.obj = msg;
        errorHandler.sendMessage(message);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates this view, so
     * checkServerMode runs on that thread.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String m = (String) msg.obj;
            checkServerMode(m);
        }
    };

    private void setRequestedOrientation(int orientation) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Skips the request when the activity already asks for this orientation.
     */
    private void setRequestedOrientationIfDiff(int orientation) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity.getRequestedOrientation() != orientation) {
                activity.setRequestedOrientation(orientation);
            }
        }
    }

    private void showCastingError() {
        showAlertDialog(getContext(), 57, 1, getContext().getString(net.cj.cjhv.gs.tving.R.string.cannot_casting), "\ucde8\uc18c", "\ud655\uc778");
    }

    private void showNoMetaDialog() {
        // Playback is blocked before the dialog is shown.
        allowPlay = false;
        showAlertDialog(getContext(), 52, 0, getContext().getString(net.cj.cjhv.gs.tving.R.string.dialog_description_no_meta), "\ud655\uc778", "");
    }

    private void checkMobileNetwork() {
        // The cover is hidden before the network check, so it stays hidden even when the check
        // stops playback.
        if (coverLayout != null)
            coverLayout.setVisibility(View.GONE);

        Logger.debug("-- mobile network?? " + NetworkUtil.isMobileConnected(getContext()));
        if (checkNetworkAllowed(false) == false) return;

        restoreLocalPlayback();
    }

    private void stopMiniPlayerAd() {
        // Acts only while the mini player shows an ad. It resets the accumulated ad time and
        // leaves ad mode.
        if (miniPlayerLayout != null && miniPlayerLayout.isAdVisible()) {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer.purge();
            }
            accumulatedAdTime = 0;
            if (adTimer != null) {
                adTimer.purge();
                adTimer.cancel();
                adTimer = null;
            }
            updateAdSkipButton(false, false);
            coverView.setVisibility(View.GONE);
            adPlaying = false;
            setAdMode(false);
        }
    }

    private void showMobileNetworkBlock() {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showMobileNetworkBlockDialog();
        } else {
            showSettingsDialog(21,
                    getContext().getString(net.cj.cjhv.gs.tving.R.string.dialog_description_setting_block_3g));
        }
    }

    public void purchaseVod() {
        String purchasePack = "buy_vodList";
        // For content type 2 the list package is kept only when the billing IDs contain that
        // specific ID. Otherwise, and for missing info, the single-VOD package is used. Other
        // content types always use the list package.
        if (contentType == 2) {
            if (contentInfo == null || contentInfo.getBillingPackageIDs() == null || !contentInfo.getBillingPackageIDs().contains("338723"))
                purchasePack = "buy_vod";
        }

        moveToBillingActivity(true, purchasePack, REQ_PAYPERVIEW);

        sendTrackingLog(true, "/purchase");
    }

    public void shareCurrentContent() {
        sendTrackingLog(true, "/share");
        ShareTracker.trackShare(contentType, contentCode);
        showShareDialog();
    }

    /**
     * Both animations start together: the target view fades in while the other fades out.
     */
    final void crossFadeViews(boolean toFullscreen) {
        if (toFullscreen) {
            miniPlayerLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), net.cj.cjhv.gs.tving.R.anim.fade_out));
            playerContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), net.cj.cjhv.gs.tving.R.anim.fade_in));
        } else {
            playerContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), net.cj.cjhv.gs.tving.R.anim.fade_out));
            miniPlayerLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), net.cj.cjhv.gs.tving.R.anim.fade_in));
        }
    }

    //============================================================================
    // For : MEDIA ROUTER
    //============================================================================
    private void addMediaRouteButton() {
        Logger.error("<<<<<< CNPlayerActivity.addMediaRouteButton ");

        try {
            if (this.playerLayout != null && this.playerLayout.getToolbarController() != null) {
                // The wrapper is inflated without a parent and is attached through addToolbarView.
                RelativeLayout mediaRouteButtonWrapper = (RelativeLayout)
                        LayoutInflater.from(getContext()).inflate(net.cj.cjhv.gs.tving.R.layout.media_route_button_wrapper_layout, null);
                this.mediaRouteButton = (MediaRouteButton) mediaRouteButtonWrapper.findViewById(net.cj.cjhv.gs.tving.R.id.media_route_button);

                this.playerLayout.addToolbarView(mediaRouteButtonWrapper);
                this.playerLayout.requestLayout();
                // Setup of the route button is posted, so it runs on a later pass of the UI thread
                // after the layout request.
                this.playerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        CastButtonFactory.setUpMediaRouteButton(getContext(), mediaRouteButton);
                    }
                });

                Logger.error("<<<<<< CNPlayerActivity.addMediaRouteButton RouteButton created.");
            } else {
                Logger.error("<<<<<< CNPlayerActivity.addMediaRouteButton - TOOLBAR CONtroller is NULL!");
                this.mediaRouteButton = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /******************************************************************************
     * MusicClip
     ******************************************************************************/
    private void playMusicClip(MusicClipInfoVo musicClipInfo) {
        playClip(musicClipInfo, true);
    }

    private void playClip(MusicClipInfoVo musicClipInfo, boolean isMusic) {
        if (musicClipInfo != null) {
            // The flag is set only for non-music clips; a null clip info changes nothing.
            isMusicClipShowing = !isMusic;
            launchPlayerActivity(3, musicClipInfo.pick_clip_id, playMode, true, isMusic);
        }
    }

    private void showPlaybackOptionsDialog() {
        if (contentType != 0 && contentType != 7 && contentType != 8)
            new ChannelInfoDialog(getContext()).show();
        else
            new ContentInfoDialog(getContext()).show();
    }

    /**
     * Returns null when there is no layout or no player data. The quality list stays null when the
     * player reports none.
     */
    private PlayerSettingVo buildPlayerSettings() {
        if (playerLayout != null && playerLayout.getPlayerData() != null) {
            PlayerData data = playerLayout.getPlayerData();
            ArrayList<QualityData> qualities = data.getQualityList();
            PlayerSettingVo settings = new PlayerSettingVo();

            if (qualities != null) {
                settings.qualityList = new ArrayList<>();
                for (QualityData quality : qualities) {
                    settings.qualityList.add(
                            createQuality(quality, quality.getCode()));
                }
            }

            // There are always two ratio entries, and exactly one of them is selected.
            settings.ratioList = new ArrayList<>();
            settings.ratioList.add(new PlayerSettingVo.Ratio(ScreenRatio.ORIGINAL, data.isOriginalRatio()));
            settings.ratioList.add(new PlayerSettingVo.Ratio(ScreenRatio.FULL, !data.isOriginalRatio()));

            // speed options only when the player supports speed control
            if (playerLayout != null && playerLayout.isSpeedSupported()) {
                int speed = playerLayout.getPlaySpeed();
                settings.speedList = new ArrayList<>();
                for (PlaySpeed sp : PlaySpeed.values()) {
                    // An entry is selected only when its speed equals the current speed. If no
                    // value matches, no entry is selected.
                    PlayerSettingVo.Speed itemSpeed = new PlayerSettingVo.Speed(sp, speed == sp.getSpeed());
                    settings.speedList.add(itemSpeed);
                }
            }
            return settings;
        }
        return null;
    }

    /**
     * Returns null for a null source or an empty code, and the caller adds that null to the list
     * as is. Codes other than the four below leave quality unset.
     */
    private PlayerSettingVo.Quality createQuality(QualityData src, String code) {
        if (src != null && !TextUtils.isEmpty(code)) {
            PlayerSettingVo.Quality item = new PlayerSettingVo.Quality();

            item.isSelected = src.isSelected();
            item.isActivated = src.isActivated();
            item.qualityCode = code;
            if (code.equals("stream50"))
                item.quality = VideoQuality.FHD_1080;
            else if (code.equals("stream40"))
                item.quality = VideoQuality.HD_720;
            else if (code.equals("stream30"))
                item.quality = getHighQuality();
            else if (code.equals("stream25"))
                item.quality = getLowQuality();
            return item;
        }

        return null;
    }

    private void showPlayerSettings() {
        if (getActivity() == null || getActivity().isFinishing() || getContext() == null)
            return;

        PlayerSettingVo settings = buildPlayerSettings();
        if (settings == null)
            return;

        // The dialog is created once and then updated with fresh settings.
        if (dialogHelper == null) {
            dialogHelper = new PlayerSettingDialog(getContext(), settings, toolbarControlListener);
        } else {
            dialogHelper.update(settings);
        }

        // A dialog that is already showing is closed first, so it reopens with the new settings.
        dismissSettingsDialog();
        dialogHelper.show();
    }

    private boolean isSettingsDialogShowing() {
        return dialogHelper != null && dialogHelper.isShowing();
    }

    private void showSettingsDialog(int resId, String desc) {
        showConfirmDialog(getContext(), resId, 1, desc, "\ucde8\uc18c", "\uc124\uc815\ubcc0\uacbd", false, 0, true, false);
    }

    private void dismissSettingsDialog() {
        if (isSettingsDialogShowing()) {
            dialogHelper.dismiss();
        }
    }

    private boolean isPlayerStateObject(Object obj) {
        return obj instanceof ContentRequest || obj instanceof ContentRequest;
    }

    private class MediaRouteCallback extends MediaRouter.Callback {
        /**
         * Counts routes reported through d minus those removed through g. The button is shown only
         * when the count goes from 0 to 1 and hidden only when it goes from 1 to 0.
         */
        private int routeCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.RouteInfo route) {
            super.d(router, route);
            // first route appeared: make sure the cast button exists and show it
            if (++routeCount == 1) {
                if (CNPlayerView.this.mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void g(MediaRouter router, MediaRouter.RouteInfo route) {
            super.g(router, route);
            // last route gone: hide the cast button
            if (--routeCount == 0) {
                setRouteButtonVisibility(View.GONE);
            }
        }
    }
}
