package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ralromex.player.PlayerCallback;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.component.PlayerComponent;
import com.ralromex.player.data.AudioTrack;
import com.ralromex.player.data.TvingPlayerData;
import com.ralromex.player.listener.OnToolbarVisibilityChangeListener;
import com.ralromex.player.toolbar.PlayerToolbarController;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottom;
import com.ralromex.player.util.DisplayUtil;
import java.util.List;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.core.util.DeviceTypeUtil;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.player.holder.PlaybackHolder;
import net.cj.cjhv.gs.tving.player.notice.RadioModeNotice;
import unnamed.BaseComponent;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.manager.PlayerStateManager;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PlayerMenu;
import net.cj.cjhv.gs.tving.view.scaleup.player.panel.PlayerPanel;

public class CNPlayerView extends CNCastableView implements PlayerCallback, TvingPlayerLayout.OnPlayerLayoutEventListener,
        BaseComponent.Callback, CNNetworkStateChangeReceiver.OnNetworkStateChangeListener,
        PlayerToolbarController.OnPlayerToolbarControllerEventListener, CastV3Manager.CastStateListener,
        PlayerDialog.OnDialogEventListener, TvingPlayerLayout.OnPlayerLayoutNetworkAvailableListener, ScaleUpItem,
        PlayerStateManager.StateListener, PlayerComponent.Listener, PlayerPanel.Listener, PlayerMenu.Listener {

    protected TvingPlayerLayout playerLayout;
    TvingPlayerLayout miniPlayerLayout;
    protected PlaybackHolder streamingManager;
    PlaybackHolder adPlayerManager;
    private View coverView;
    private TextView adNotiText;

    RelativeLayout adPlayerContainer;

    private String audioLanguage;

    Timer cmTimer = null;

    private Timer progressTimer = null;
    private Timer adTimer = null;

    boolean castEnabled;
    private boolean castingRequested = false;

    /**
     * -1 matches none of the type values tested in this class, so coach marks and commercial
     * breaks stay off until a type is set.
     */
    int contentType = -1;
    private String contentCode;
    private CNBaseContentInfo contentInfo;

    private int screenMode = 1;

    private Animation fadeAnimation;

    private CompletionListener completionListener = null;
    private PlayerStateListener playerStateListener = null;
    private ProgressListener castModeListener = null;
    private PlayerEventListener playerListener = null;
    private OnPlayerTouchListener gestureListener = null;
    AdVisibilityListener touchListener = null;

    private boolean autoPlayEnabled = true;
    private boolean autoResume = true;

    /**
     * Cleared by mini play and casting so that the next full play shows the coach mark again.
     */
    private boolean isFullPlayInitialized;

    private CastV3Manager mCastV3Manager = null;

    private MusicPlayerControlToolbar musicToolbar = null;

    boolean adsDisabled = false;

    /**
     * Lets the window draw past the screen limits and turns off the translucent status bar. The
     * player data records the status bar as hidden even when no activity is attached.
     */
    private void enterFullScreen() {
        if (fadeAnimation == null) {
            loadAnimations();
        }

        Activity activity = getActivity();

        if (activity != null) {
            int flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            activity.getWindow().addFlags(flags);

            int flags2 = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            activity.getWindow().clearFlags(flags2);
        }

        playerLayout.getPlayerData().setStatusBarVisible(false);

    }

    /**
     * Returns silently when there is no cast manager, session or media client. Otherwise it hides
     * loading, refreshes the cast controls and then requests the stream for url.
     */
    private void updateCurrentInfoCastV3(String url) {

        Logger.debug(">>> updateCurrentInfoCastV3()");

        if (mCastV3Manager == null) {
            Logger.warn("-- mCastV3Manager is null");
            return;
        }

        CastSession cs = null;
        if (mCastV3Manager != null) {
            cs = mCastV3Manager.getSession();
        }

        if (cs == null) {
            return;
        }

        Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 Cast Session is Not null. ");

        RemoteMediaClient mediaClient = cs.r();
        if (mediaClient == null) {
            return;
        } else {
            Logger.debug("<<<<<< CNPlayerActivity.updateCurrentInfoCastV3 mediaClient is Not null. ");
        }

        playerLayout.setLoadingVisibility(View.GONE);

        updateCastControls();

        requestCastStream(mediaClient.j(), url);

    }

    private void loadAnimations() {
        fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_up_2_down);

        AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_down_2_up);
    }

    /**
     * While casting, only the full-play flag and coach mark are handled, and the toolbar update is
     * skipped. Otherwise tablets and orientation 1 get mini play, and everything else gets full
     * play.
     */
    private void updateContentInfoUi() {
        Logger.debug(">> updateContentInfoUi()");

        if (castEnabled == true) {
            isFullPlayInitialized = false;
            if (5 == contentType
                    || 3 == contentType
                    || 1 == contentType) {
                showMiniPlayerCoachMark();
            }

            return;
        }

        if (1 == getOrientation() || ScreenUtil.isTablet(CNApplication.getAppContext())) {
            // mini mode
            isFullPlayInitialized = false;
            switchToMiniPlay();

            if (5 == contentType
                    || 3 == contentType
                    || 1 == contentType) {
                showMiniPlayerCoachMark();
            }
        } else {
            switchToFullPlay();
            initFullPlayMode();
        }

        updateToolbarUi();
    }

    /**
     * Needs both contentInfo and playerListener. The full-player coach mark shows only while
     * isFullPlayInitialized is false, and that flag is cleared again by mini play or casting.
     */
    private void initFullPlayMode() {

        if (contentInfo == null) {
            return;
        }

        if (playerListener == null) {
            return;
        }

        Logger.debug(">> initFullPlayMode()");

        if (isFullPlayInitialized == false) {
            showFullPlayerCoachMark();
        }

        isFullPlayInitialized = true;
    }

    private void refreshScreenMode() {
        // screenMode 1 is passed as false; every other value is passed as true.
        updateScreenMode(screenMode != 1);
    }

    private void initPlayListAdPlayer() {
        Logger.debug(">> initPlayListAdPlayer()");

        PlaybackHolder streamingManager = this.streamingManager;
        if (streamingManager == null) {
            return;
        }

        streamingManager.setAdIntervalListener(adIntervalListener);
    }

    final void updateAdMargin() {
        PlayerToolbarController toolbarController;

        // The ad layout's toolbar is preferred whenever an ad layout exists, so ad notices sit
        // above the ad player's bottom bar.
        if (miniPlayerLayout != null) {
            toolbarController = miniPlayerLayout.getToolbarController();
        } else if (playerLayout != null) {
            toolbarController = playerLayout.getToolbarController();
        } else {
            toolbarController = null;
        }

        int h = 0;
        if (toolbarController != null) {
            PlayerToolbarBottom toolbarBottom = toolbarController.getToolbarBottom();
            if (toolbarBottom != null) {
                h = toolbarBottom.getToolbarHeight(getContext());
            }
        }

        // When no toolbar height is known (h is 0), the existing margins are left unchanged. For
        // example, a 48 px toolbar in full view at density 2 gets 8 dp = 16 px added, so the
        // bottom margin becomes 64 px. In mini view it gets 4 dp = 8 px, so the margin becomes 56
        // px.
        if (h > 0) {
            int margin = (int) (isFullView() ? TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8, CNApplication.getDisplayMetrics()) : TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4, CNApplication.getDisplayMetrics()));
            h += margin;

            if (adNotiText != null) {
                Object params = adNotiText.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).bottomMargin = h;
                }
            }

            if (coverView != null) {
                Object params = coverView.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).bottomMargin = h;
                }
            }
        }
    }

    /**
     * Tears down the current session: playback, the three timers, the skip button and the cover.
     * It also sets adsDisabled back to false.
     */
    private void resetPlayer() {
        // With an ad layout present and orientation 6, the ad layout's screen ratio is copied onto
        // the main layout's data and the video is resized to match.
        if (miniPlayerLayout != null && getOrientation() == 6) {
            TvingPlayerData srcPlayerData = playerLayout.getPlayerData();
            TvingPlayerData dstPlayerData = miniPlayerLayout.getPlayerData();
            srcPlayerData.setScreenRatio(dstPlayerData.getScreenRatio());
            playerLayout.setPlayerData(srcPlayerData);
            playerLayout.refreshVideoSize();
        }

        if (streamingManager != null) {
            streamingManager.clearPlayback(true);
        }

        if (cmTimer != null) {
            cmTimer.cancel();
            cmTimer.purge();
            cmTimer = null;
        }

        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
            progressTimer = null;
        }

        if (adTimer != null) {
            adTimer.purge();
            adTimer.cancel();
            adTimer = null;
        }

        updateAdSkipButton(false, false);

        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }

        adsDisabled = false;
    }


    /**
     * Restarts the current code from position 0. Whether it plays live or VOD follows the layout's
     * own isLive state.
     */
    private void reloadPlayer() {
        resetCover();

        if (playerLayout != null) {
            playerLayout.stopPlayback();

            TvingPlayerData playerData = playerLayout.getPlayerData();
            if (playerData != null) {
                playerData.setStartPosition(0);

                // The code is re-read from PlayerStateManager so the reload plays whatever is
                // current there.
                playerData.setContentCode(PlayerStateManager.getInstance().getCurrentCode());
            }

            PlayerToolbarController ptc = playerLayout.getToolbarController();
            if (ptc != null) {
                // The toolbar is reset and its buttons refreshed before playback restarts.
                ptc.reset();
                ptc.updateButtons();
            }

            if (playerLayout.isLive()) {
                playerLayout.playLive(PlayerStateManager.getInstance().getCurrentCode());  // LIVE
            } else {
                playerLayout.playVod(PlayerStateManager.getInstance().getCurrentCode());  // VOD
            }
        }
    }

    private void startCommercialBreak(boolean fromStart) {
        try {

            // Commercial breaks run only for contentType 7. Any other type cancels the commercial
            // timer and clears adsDisabled instead.
            if (contentType != 7) {

                if (cmTimer != null) {
                    cmTimer.cancel();
                    cmTimer.purge();
                }
                cmTimer = null;

                adsDisabled = false;

                return;
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        if (adPlayerManager == null) {
            try {
                initPlayListPlayer();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }

        // 2: playing, 4: buffering
        int status = getCromeCasePlayerStatus();
        if (status != 2 && status != 4) {
            Logger.debug("<<<<<< CHROME CAST is Not Playing. Skip Commertial break.");
        }


        // The cast manager is handed to the ad player before the ad is requested.
        adPlayerManager.setCastManager(mCastV3Manager);

        // fromStart selects the "PRE" position; otherwise the request uses "MID".
        String coord = fromStart ? "PRE" : "MID";
        adPlayerManager.setAdIntervalListener(adIntervalListener);
        adPlayerManager.requestAd(streamingManager.getPlayInfo().getMezzoKey(), coord);

        // Listeners are told the ad is visible right after the request is issued, not when it
        // starts playing.
        if (touchListener != null) {
            touchListener.onVisibilityChanged(true);
        }
    }

    /**
     * Builds the player layout used for mid-roll ads.
     */
    final void initPlayListPlayer() throws Exception {

        Logger.debug(">> initPlayListPlayer()");

        // The container is inflated once and reused across calls.
        if (adPlayerContainer == null) {
            adPlayerContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_player, null);
        }

        TvingPlayerData playerData = new TvingPlayerData();
        playerData.setAdRollType(TvingPlayerData.AdRollType.MID_ROLL);
        playerData.setContentType(contentType);
        playerData.setPlayerCallback(this);
        playerData.setMusicToolbarEnabled(hasMusicToolbar());
        playerData.setAspectRatioOriginal(getAspectRatioOriginal());

        // Full view is used only on non-tablets with an orientation other than 1, which matches
        // the choice made in updateContentInfoUi.
        if (1 != getOrientation() && ScreenUtil.isTablet(CNApplication.getAppContext()) == false) {
            playerData.setViewMode(TvingPlayerData.ViewMode.FULLVIEW);
        } else {
            playerData.setViewMode(TvingPlayerData.ViewMode.MINIVIEW);
        }
        String strPhoneDate = PrefUtil.getString("PHONE_DATE");           //폰 설정 시간
        String strServerDate = PrefUtil.getString("SERVER_DATE");         //서버 시간
        Logger.debug("++ strPhoneDate : " + strPhoneDate);
        Logger.debug("++ strServerDate : " + strServerDate);

        // The difference between the stored phone date and server date is passed to the ad player
        // data as is.
        long lTimeDiff = DeviceUtil.getTimeDiff(strPhoneDate, strServerDate, 102);
        Logger.debug("++ lTimeDiff : " + lTimeDiff);

        playerData.setTimeDiff(lTimeDiff);

        playerData.setAdPlayer(true);
        playerData.setAdContent(true);
        playerData.setAdControlEnabled(true);
        playerData.setLoggedIn(LoginManager.isLoggedIn());

        // Any earlier ad layout is released before a new one is built, so only one exists at a
        // time.
        if (miniPlayerLayout != null) {
            miniPlayerLayout.release();
            miniPlayerLayout = null;
        }

        miniPlayerLayout = new TvingPlayerLayout(getContext());
        miniPlayerLayout.setOnPlayerButtonClickListener(clickListener);
        miniPlayerLayout.setOnVideoViewGesturesListener(swipeListener);
        miniPlayerLayout.setOnToolbarVisibilityChangeListener(toolbarVisibilityListener);
        miniPlayerLayout.initialize(playerData);
        miniPlayerLayout.getToolbarController().setMidToolBarLocked(true);
        miniPlayerLayout.getToolbarController().setPlayButtonVisibility(View.GONE);
        miniPlayerLayout.getToolbarController().setOnPlayerToolbarControllerEventListener(this);
        miniPlayerLayout.setOnPlayerLayoutEventListener(this);
        miniPlayerLayout.setOnPlayerLayoutNetworkAvailableListener(this);

        // -1, -1 is MATCH_PARENT for width and height, so the ad layout fills its container.
        adPlayerContainer.addView(miniPlayerLayout, -1, -1);

        // A new PlaybackHolder is created on every call and bound to the new layout.
        adPlayerManager = new PlaybackHolder(miniPlayerLayout);
        adPlayerManager.setStreamingListener(adStreamingListener);
        adPlayerManager.setAutoPlay(autoPlayEnabled);
    }

    /**
     * The layout parameter shadows the field, so either the main or the ad layout can be switched.
     * A null layout is a no-op.
     */
    private void applyModalPlayMode(boolean enabled, TvingPlayerLayout playerLayout) {
        if (playerLayout != null) {
            if (enabled) {
                playerLayout.setFreezeTouchEvent(true);
                playerLayout.setVideoGestureEnabled(false);
                playerLayout.setToolbarEnabled(false);
                playerLayout.hideControls();
                playerLayout.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);
                if (hasMusicToolbar()) {
                    playerLayout.setAudioTextVisibility(View.GONE);
                }
            } else {
                playerLayout.setFreezeTouchEvent(false);
                playerLayout.setVideoGestureEnabled(true);
                playerLayout.setToolbarEnabled(true);
                playerLayout.showControls();
                playerLayout.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                if (hasMusicToolbar()) {
                    playerLayout.setAudioTextVisibility(View.VISIBLE);
                    PlayerToolbarController toolbarController = playerLayout.getToolbarController();
                    if (toolbarController != null) {
                        toolbarController.setToolbarVisible(true);
                    }
                }
            }

            playerLayout.setModalPlayMode(enabled);
            // The loading progress is made visible both when entering and when leaving modal mode.
            playerLayout.setLoadingProgressVisibility(View.VISIBLE);
        }
    }

    private void setOriginalAspectRatio() {
        playerLayout.getPlayerData().setAspectRatioOriginal(true);
        playerLayout.refreshVideoSize();

        // Only true is ever stored here, so the choice persists beyond this view.
        PrefUtil.putBoolean("PREF_ASPECT_RATIO_ORIGINAL", true);

        sendTrackingLog(true, "/more/screenrate/original");
    }

    /**
     * Runs only once, while musicToolbar is null. Repeat calls do nothing.
     */
    private void initMusicToolbar() {
        if (musicToolbar == null) {
            // super.getClass() still returns the runtime class, so a subclass registers and
            // activates under its own name.
            PlayerStateManager.getInstance().register(super.getClass().getName(), this);

            musicToolbar = new MusicPlayerControlToolbar(getContext());
            musicToolbar.setActive(super.getClass().getName(), true);

            if (playerLayout != null) {
                TvingPlayerData playerData = playerLayout.getPlayerData();
                if (playerData != null) {
                    playerData.setMusicToolbarEnabled(true);
                }
            }

            // After the music toolbar is created, autoResume stays false.
            autoResume = false;
        }
    }

    /**
     * The checks run in order: login, then radio mode, then paid time shift. Only when all three
     * pass does time shift start, followed by a toast, a listener notice and a tracking log.
     */
    private void startTimeShift() {
        if (!LoginManager.isLoggedIn()) {
            String closeString = "\uB2EB\uAE30";
            showLoginDialogWithMessage(R.string.dialog_description_need_login_for_time_shift, closeString);

            return;
        }

        if (playerLayout.isRadioMode()) {
            showRadioTimeshiftDialog();

            return;
        }

        if (hasPaidTimeShift() == false) {
            showNdvrPurchaseDialog();
        } else {
            playerLayout.startTimeShiftMode();

            final Context context = getContext();
            Toast toast = Toast.makeText(context, "\uD0C0\uC784\uBA38\uC2E0 \uBAA8\uB4DC\uB85C \uC9C4\uC785\uD569\uB2C8\uB2E4.", Toast.LENGTH_SHORT);
            // The toast sits at the bottom edge in orientation 1 and 60 dp higher otherwise.
            if (getOrientation() == 1) {
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) DisplayUtil.dpToPx(context, 0));
            } else {
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) DisplayUtil.dpToPx(context, 60));
            }

            toast.show();

            PlayerStateListener listener = playerStateListener;
            if (listener != null) {
                listener.onTimeShiftModeChanged(true);
            }

            sendTrackingLog(true, "timeshift/start");
        }
    }

    /**
     * Sticky immersive mode: system bars reappear briefly on an edge swipe and hide again on their
     * own.
     */
    private void setImmersiveMode(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void notifyModeChanged(int mode) {
        ProgressListener listener = castModeListener;
        if (listener != null) {
            listener.onProgress(mode);
        }
    }

    private void changePlayingContent(int contentType, String contentCode, boolean autoResume, boolean screenOn) {
        Logger.debug(">> changePlayingContent() type : " + contentType);

        if (contentCode == null) {
            showNoMetaDialog();
            return;
        }

        if (castEnabled) {
            return;
        }

        // Only the first request goes through. Once castingRequested is set, later calls return
        // here until something clears it.
        if (castingRequested) {
            return;
        }

        castingRequested = true;

        Intent intent = new Intent(getContext(), getParentActivityClass());
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", screenOn);

        handleNewIntent(intent);

        if (playerListener != null) {
            // Reports the view's current contentType and contentCode fields, not the arguments
            // passed to this method.
            playerListener.onPlayerError(this.contentType, this.contentCode);
        }
    }

    /**
     * Differs from changePlayingContent only in that it does not return early while castEnabled is
     * set. The bMagnolia flag is not read here.
     */
    private void changePlayingContentWithOptions(int contentType, String contentCode, boolean autoResume, boolean screenOn, boolean bMagnolia) {
        Logger.debug(">> changePlayingContent() type : " + contentType);

        if (contentCode == null) {
            showNoMetaDialog();
            return;
        }

        if (castingRequested) {
            return;
        }

        castingRequested = true;

        Intent intent = new Intent(getContext(), getParentActivityClass());
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", contentType);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
        intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_HIDE_COVER_VIEW", screenOn);


        handleNewIntent(intent);

        if (playerListener != null) {
            playerListener.onPlayerError(this.contentType, this.contentCode);
        }
    }

    /**
     * Does nothing when no activity is attached. Otherwise it shares the share URL as plain text
     * through a chooser.
     */
    private void shareContent() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getShareUrl());
            activity.startActivity(Intent.createChooser(share, "\uBE44\uB3C4\uB77C \uACF5\uC720"));
        }
    }

    /**
     * Flips the talk-notification flag, mirrors it into the toolbar and persists it.
     */
    private void toggleTalkNotification() {
        TvingPlayerData playerData = playerLayout.getPlayerData();

        boolean enabled = (playerData.isTalkNotificationEnabled() == false);
        playerData.setTalkNotificationEnabled(enabled);

        if (playerLayout != null) {
            PlayerToolbarController toolbarController = playerLayout.getToolbarController();
            toolbarController.setTalkNotificationEnabled(enabled);
        }

        PrefUtil.putBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", enabled);
    }

    private void toggleRadioMode(boolean enabled, String code) {
        Logger.debug(">> toggleRadioMode() " + enabled);

        TvingPlayerLayout layout = playerLayout;

        if (enabled == true) {
            // remember the selected audio language
            TvingPlayerData playerData = layout.getPlayerData();
            List<AudioTrack> audioList = playerData.getAudioTracks();

            // If no track is selected, audioLanguage keeps whatever value it held before.
            for (AudioTrack audio : audioList) {
                if (audio.isSelected()) {
                    audioLanguage = audio.getLanguage();

                    break;
                }
            }

            layout.startRadioMode();
        } else {
            // restore the remembered audio language
            streamingManager.setAudioLanguage(audioLanguage);
            layout.stopRadioMode();
        }

        RadioModeNotice.create(getContext(), enabled).show();
    }

    /**
     * isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices can check isFinishing
     * alone.
     */
    private boolean isActivityAlive(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return (activity.isFinishing() || activity.isDestroyed()) ? false : true;
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * force shows the notice. skip turns it into a 47 dp wide skip label (141 px at density 3),
     * while a non-skip notice wraps its content. A call without force hides it, removes its click
     * listener and clears its text.
     */
    private void updateAdSkipButton(boolean force, boolean skip) {
        if (adNotiText == null) {
            return;
        }

        if (force) {

            if (skip) {
                adNotiText.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 47, CNApplication.getDisplayMetrics());
                adNotiText.setText(R.string.ad_skip);
                adNotiText.setBackgroundResource(R.drawable.scaleup_bg_6600_radius3);
            } else {
                adNotiText.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                DeviceTypeUtil.setTextStyle(adNotiText, null);
            }

            // Margins are recomputed before the notice becomes visible so it lands above the
            // current toolbar.
            updateAdMargin();

            adNotiText.setVisibility(View.VISIBLE);
        } else {
            adNotiText.setVisibility(View.GONE);
            adNotiText.setOnClickListener(null);
            adNotiText.setText("");
        }
    }

    private void clearLayouts() {
        setFullscreenLayout();

        if (playerLayout != null) {
            playerLayout.refreshLayout();
        }
        if (miniPlayerLayout != null) {
            miniPlayerLayout.refreshLayout();
        }
    }

    /**
     * Plain public holder with no defaults beyond Java's, so flags starts out null.
     */
    public static final class ContentRequest {
        public int code;
        public String url;
        public String label;
        public boolean flags[];
    }

    public interface ProgressListener {
        void onProgress(int mode);
    }

    public interface PlayerEventListener {
        void onBackClicked();

        void onPlayStop();

        void onPlayerReady();

        void onPlayerError(int contentType, String contentCode);

        void onChannelChanged(CNChannelInfo newInfo);
    }

    public interface CompletionListener {
        void onPlayerFinished();
    }

    public interface OnPlayerTouchListener {
        void onPlayerTouch(MotionEvent event);
    }

    public interface PlayerStateListener {
        void onCloseRequested();

        void onTimeShiftModeChanged(boolean enabled);

        void onAudioModeChanged(boolean isAudioMode);
    }

    public interface AdVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Registered on the ad layout in initPlayListPlayer, but it reads the main layout's player
     * data. A visible toolbar hides the mini controller bar; a hidden one fades in the middle
     * toolbar.
     */
    private OnToolbarVisibilityChangeListener toolbarVisibilityListener = new OnToolbarVisibilityChangeListener() {

        @Override
        public void onToolbarVisibilityChange(boolean visible) {
            Logger.debug(">> onToolbarVisibilityChange() " + visible);

            TvingPlayerLayout layout = playerLayout;
            TvingPlayerData playerData = layout.getPlayerData();
            if (playerData == null) {
                return;
            }

            if (visible) {
                hideMiniControllerBar();
            } else {
                fadeInMiddleToolbar();
            }
        }
    };

    /**
     * routeCount counts calls to d minus calls to g. The route button is shown when the count
     * moves to 1 and hidden when it returns to 0.
     */
    private class MediaRouteCallback extends MediaRouter.Callback {

        private int routeCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.RouteInfo route) {
            super.d(router, route);

            ++routeCount;

            if (routeCount == 1) {
                if (mediaRouteButton == null) {
                    // The button is created lazily the first time the count reaches 1.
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

}
