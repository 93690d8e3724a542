package net.cj.cjhv.gs.tving.view.scaleup.player;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.mediarouter.media.MediaRouter;
import com.ralromex.player.PlayerCallback;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.ad.AdPlayer;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnButtonClickListener;
import com.ralromex.player.listener.OnPlayerEventListener;
import com.ralromex.player.listener.OnRadioModeListener;
import com.ralromex.player.listener.OnSwipeListener;
import com.ralromex.player.listener.OnTimeShiftListener;
import com.ralromex.player.listener.OnToolbarVisibilityListener;
import com.ralromex.player.toolbar.PlayerToolbarController;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.ClickLogger;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.core.util.ScreenUtil;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.core.util.DialogUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADBucket;
import net.cj.cjhv.gs.tving.common.data.CNMezzoADInfoDetail;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.data.ContentParser;
import net.cj.cjhv.gs.tving.view.scaleup.player.ContentRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.ui.toast.CustomToast;
import net.cj.cjhv.gs.tving.view.base.BaseDialog;
import net.cj.cjhv.gs.tving.view.base.CNNetworkStateChangeReceiver;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;
import net.cj.cjhv.gs.tving.view.scaleup.player.dialog.PlayerDialog;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayController;
import net.cj.cjhv.gs.tving.view.scaleup.player.overlay.OverlayView;
import net.cj.cjhv.gs.tving.view.scaleup.state.PlayerStateManager;

/**
 * PlayerView
 */
public class CNPlayerView extends CNCastableView implements PlayerCallback,
        TvingPlayerLayout.OnPlayerStateListener, BaseDialog.OnDialogListener,
        CNNetworkStateChangeReceiver.NetworkStateListener, PlayerToolbarController.ToolbarListener,
        CastV3Manager.CastStateListener, PlayerDialog.OnDialogEventListener,
        TvingPlayerLayout.OnPlayerLayoutListener, ScaleUpItem,
        PlayerStateManager.StateListener, AdPlayer.AdEventListener,
        OverlayView.Listener, OverlayController.Listener {

    protected RelativeLayout coverLayout;
    private CNBaseContentInfo baseContentInfo;
    private CNChannelInfo channelInfo;
    private boolean intentPending;
    private String contentCode;
    private boolean doNotAutoResume;
    private ContentRequest contentRequest;
    private ContentParser contentParser;
    private CNVodInfo currentVodInfo;
    private CNVodInfo vodInfo;
    private CNNetworkStateChangeReceiver networkStateReceiver;
    protected TvingPlayerLayout playerLayout;
    RelativeLayout playerContainer;
    private LinearLayout infoLayout;
    TvingPlayerLayout miniPlayerLayout;
    /**
     * -1 until a type is set. The click handler branches on the values 1, 2 and 3.
     */
    int contentType = -1;
    private Timer timer = null;
    private CNMezzoADBucket adBucket = null;
    private boolean isReleased = false;
    private boolean isRestarted = false;
    private int errorCount = 0;
    private boolean isPaused = false;
    /**
     * 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT. The rotate button compares this field
     * with SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
     */
    private int orientation = 1;
    private boolean isCastConnected = false;
    private CastV3Manager castManager = null;
    private PlayerStateListener playerStateListener = null;
    private PlaybackListener playerListener = null;
    private LayoutChangeListener layoutChangeListener = null;
    AdStatusListener adStatusListener = null;
    private int savedPosition = -1;

    public interface CompletionListener {
        void onPlayerFinished();
    }

    public interface PlayerStateListener {
        void onCloseRequested();

        void onCastStateChanged(boolean connected);

        void onAudioModeChanged(boolean enabled);
    }

    public interface LayoutChangeListener {
        void onLayoutChanged(boolean fullScreen, int videoWidth, int videoHeight,
                             int statusBarHeight);
    }

    public interface TouchListener {
        void onPlayerTouch(MotionEvent event);
    }

    /**
     * Counts calls to d and g so that the route button changes only when the count moves from 0 to
     * 1 or from 1 to 0. Repeated calls in between leave the button as it is.
     */
    private class MediaRouteCallback extends MediaRouter.Callback {
        private int visibleCount = 0;

        @Override
        public void d(MediaRouter router, MediaRouter.RouteInfo route) {
            super.d(router, route);
            visibleCount++;
            if (visibleCount == 1) {
                // The button is created the first time it is needed and reused after that.
                if (mediaRouteButton == null) {
                    addMediaRouteButton();
                }
                setRouteButtonVisibility(View.VISIBLE);
            }
        }

        @Override
        public void g(MediaRouter router, MediaRouter.RouteInfo route) {
            super.g(router, route);
            visibleCount--;
            if (visibleCount == 0) {
                setRouteButtonVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Cases that return early skip their tracking and click
     * logs.
     */
    private OnButtonClickListener clickListener = new OnButtonClickListener() {

        @Override
        public void onClick(View v) {
            Logger.debug(">> OnButtonClickListener::onClick() view's id : " + v.getId());
            switch (v.getId()) {
                case R.id.full_next_btn:
                    // The reload type starts at 2. It stays 2 only when contentType is 3 and the
                    // code comes from getMovieCode. Every other path sets it to 1.
                    String strNewContentCode = null;
                    int iReloadType = 2;
                    if (contentType == 3 && vodInfo != null) {
                        strNewContentCode = vodInfo.getEpisodeCode();
                        if (strNewContentCode == null) {
                            strNewContentCode = vodInfo.getMovieCode();
                        }
                        else {
                            iReloadType = 1;
                        }
                    } else {
                        // An episode code from currentVodInfo is taken only for contentType 1. For
                        // other types the code stays null here.
                        if (contentType == 1 && currentVodInfo != null) {
                            strNewContentCode = currentVodInfo.getEpisodeCode();
                        }
                        iReloadType = 1;
                    }
                    // The code found above only decides which branch runs. When player data
                    // exists, its next-content code replaces the local one. Only when player data
                    // is null is the local code kept.
                    if (!TextUtils.isEmpty(strNewContentCode)) {
                        if(playerLayout != null && playerLayout.getPlayerData() != null) {
                            strNewContentCode = playerLayout.getPlayerData().getNextContentCode();
                        }
                    } else {
                        strNewContentCode = playerLayout.getPlayerData().getNextContentCode();
                    }
                    // With no next code, nothing is reloaded, the suggestion stays enabled and no
                    // click log is sent.
                    if (TextUtils.isEmpty(strNewContentCode)) {
                        Logger.debug("-- strNewContentCode is null");
                        return;
                    }

                    changePlayingContent(iReloadType, strNewContentCode, true, true);
                    // The suggested-next control is disabled once the switch has been requested,
                    // so the same suggestion is not offered again.
                    playerLayout.getToolbarController().setNextSuggestedContentEnabled(false);
                    ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00020" );
                    break;

                case R.id.goto_buy_product:
                    // Checked in order: the ad link while an ad plays, then the mid-roll click URL
                    // while the mini player plays, then the pre-roll link.
                    if (isPlayingAd()) {
                        // goto ad url
                        playerLayout.openAdLink();
                    } else if (adBucket != null && miniPlayerLayout != null && miniPlayerLayout.isPlaying()) {
                        try {
                            // getPlayedPreRollIndex is used as the index into getMidAD(). An index
                            // outside the list or a failed cast is caught below and only logged.
                            int cursor = adBucket.getPlayedPreRollIndex();
                            CNMezzoADInfoDetail detail = (CNMezzoADInfoDetail) adBucket.getADInfo().getMidAD().get(cursor);
                            if (detail != null) {
                                if (detail.getClickAPI() != null && !TextUtils.isEmpty(detail.getClickAPI())) {
                                    Logger.debug("<<<<<< Move To AD PAGE: " + detail.getClickAPI());
                                    String adUrl = detail.getClickAPI();
                                    DialogUtil.openUrl(getContext(), adUrl);
                                }
                            }
                        } catch (Exception ex) {
                            Logger.error(ex.getMessage());
                        }
                    } else {
                        openPreRollLink();
                        sendTrackingLog(true, "/prerolllink");
                    }
                    break;
                case R.id.player_ff_btn:
                case R.id.player_rew_btn:
                    sendTrackingLog(true, "/sectionskip");
                   ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00003" );
                    break;
                case R.id.player_lock_btn:
                    // intentPending stays true while the player is locked and is cleared by the
                    // unlock button.
                    intentPending = true;
                    if (isDialogShowing()) {
                        enterFullScreen();
                    }
                    sendTrackingLog(true, "/lock");
                    break;
                case R.id.player_unlock:
                    intentPending = false;
                    break;
                case R.id.ll_skip_mid_roll_layout:
                    Logger.debug("<<<<<< CommertialBreak - SKIP Button pressed.");
                    // The skip button here only stops the timers.
                    stopTimers();
                    break;
                case R.id.iv_pull_player_talk:
                    onSideMenuVisibilityChanged(playerLayout.getPlayerData().getSidePosition());
                    playerLayout.hideToolbar();
                    showTvingTalkArea();
                    showPlayerDialog2();
                    break;
                case R.id.player_buy_or_login_btn:
                    // Playback is stopped on both layouts before leaving for billing or login. A
                    // failure here is only logged, so the navigation still happens.
                    try {
                        if (playerLayout != null) {
                            playerLayout.stopPlayback();

                        }
                        if (miniPlayerLayout != null) {
                            miniPlayerLayout.stopPlayback();

                        }
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                    if (LoginManager.isLoggedIn()) {
                        String pageType = "buy_vodList";
                        // Only contentType 2 asks getBillingPageType for the page. Every other
                        // type uses "buy_vodList".
                        if (contentType == 2) {
                            pageType = getBillingPageType();
                        }
                        moveToBillingActivity(true, pageType,
                                1018);
                        sendTrackingLog(true, "/purchase");
                    } else {
                        openLogin();
                        ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00018" );
                    }
                    break;
                case R.id.player_tving_talk:
                    Logger.debug("-- player_tving_talk");
                    onSideMenuVisibilityChanged(playerLayout.getPlayerData().getSidePosition());
                    playerLayout.hideToolbar();
                    showTvingTalkArea();
                    ClickLogger.sendTalkClickLog(contentType, TextUtils.isEmpty(contentCode)?"":contentCode);
                    break;
                case R.id.player_switch_btn:
                case R.id.player_switch_btn_fullview:
                    Logger.debug("-- player_switch_btn");
                    // Rotation is ignored, and not logged, while the cover layout is visible.
                    if(coverLayout != null && coverLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    sendTrackingLog(true, "/rotate");
                    toggleOrientation2();
                    if (ScreenUtil.isTablet(CNApplication.getAppContext())) {
                        toggleTabletUi();
                    }
                    // The orientation is read after toggleOrientation2. Landscape sends a click
                    // log. Any other value reports audio mode as enabled to the state listener.
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00008" );
                    }
                    else {
                        if (playerStateListener != null) {
                            playerStateListener.onAudioModeChanged(true);
                        }
                    }
                    break;
                case R.id.player_popup_btn:
                    sendTrackingLog(true, "/popup");
                   ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00009" );
                    break;
                case R.id.player_play_btn:
                    Logger.debug("-- cliked play/pause button. is playing? : " + playerLayout.isPlaying());
                    // Records isPlaying() as seen when this handler runs. The same check below
                    // picks the log code: PL00001 when playing, PL00002 otherwise.
                    doNotAutoResume = !playerLayout.isPlaying();
                    sendTrackingLog(true, "/playpause");
                    if (playerLayout.isPlaying()) {
                       ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00001" );
                    } else {
                       ClickLogger.sendClickLog(contentType, contentCode + "/" + "PL00002" );
                    }
                    break;
                case R.id.player_more_btn:
                    sendTrackingLog(true, "/more");
                    showPlayerSettings();
                    break;
                case R.id.iv_pull_player_lives:
                    showPlayerDialog();
                    break;
                // Every quality button must carry a String tag, or the cast throws. 1080 goes
                // through setQualityOption, together with the button's enabled state. The other
                // qualities go through selectQuality.
                case R.id.iv_quality_270:
                case R.id.iv_quality_360:
                case R.id.iv_quality_480:
                case R.id.iv_quality_540:
                case R.id.iv_quality_720:
                    selectQuality((String) v.getTag());
                    break;
                case R.id.iv_quality_1080:
                    setQualityOption((String) v.getTag(), v.isEnabled());
                    break;
                case R.id.rl_layout_function_info:
                    showPlaybackOptionsDialog();
                    sendTrackingLog(true, "/more/guide");
                    break;
                case R.id.player_back_btn:
                    // Back does nothing without player data or in popup view. Otherwise it is
                    // forwarded only if a listener is set.
                    PlayerData data = playerLayout.getPlayerData();
                    if (data == null) {
                        break;
                    }
                    if (data.getViewMode() == PlayerData.ViewMode.POPUPVIEW) {
                        break;
                    }

                    if (playerListener != null) {
                        playerListener.onBackClicked();
                    }
                    break;
                case R.id.rl_layout_ratio_full:
                    setOriginalRatioOff();
                    break;
                case R.id.rl_layout_ratio_origin:
                    setOriginalAspectRatio();
                    break;
                case R.id.ll_skip_openning_layout:
                    // A seek happens only when errorCount is above zero. The info layout is hidden
                    // in either case.
                    if (errorCount > 0) {
                        playerLayout.getToolbarController().setSeekPosition(errorCount);
                        playerLayout.getToolbarController().applySeekPosition();
                    }
                    infoLayout.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // hide the skip-opening layout shortly before the opening ends
            if (progress > errorCount - 5) {
                if (infoLayout.getVisibility() == VISIBLE) {
                    hideMiniControllerBar();
                }
            }

            // fade-in middle toolbar
            if (infoLayout.getVisibility() != VISIBLE && isVodPlaying()) {
                if (!playerLayout.isToolbarShown()) {
                    fadeInMiddleToolbar();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Logger.debug(">> onStopTrackingTouch()");
            sendTrackingLog(true, "/seeking");
        }
    };

    private OnPlayerEventListener emptyPlayerListener = new OnPlayerEventListener() {

    };



    private OnRadioModeListener radioModeListener = new OnRadioModeListener() {

        @Override
        public boolean onRadioModeWillBeChanged(boolean radio) {
            Logger.debug(">> onRadioModeWillBeChanged() " + radio);
            // Returning false rejects the switch into radio mode while it is blocked and shows a
            // dialog instead. Leaving radio mode is never rejected here.
            if (radio && playerLayout.isRadioModeBlocked()) {
                showRadioModeDialog();
                return false;
            } else {
                setAudioMode(radio);
                sendTrackingLog(true, "/radio");
            }
            return true;
        }
    };

    private OnTimeShiftListener timeShiftListener = new OnTimeShiftListener() {

        @Override
        public void onTimeShiftModeWillBeChanged(boolean enabled) {
            Logger.debug(">> onTimeShiftModeWillBeChanged() " + enabled);
            // Ending timeshift needs player data. Without it, a disable request is ignored.
            if (enabled) {
                startTimeShift();
            } else if (playerLayout.getPlayerData() != null) {
                endTimeshift(true);
            }
        }

        @Override
        public void onTimeShiftMessage(String message) {
            Logger.debug(">> onTimeShiftMessage() " + message);

            CustomToast.makeText(getContext(), message).show();
        }

        @Override
        public void onTimeShiftSeekComplete(Date date, int progress) {
            Logger.debug(">> onTimeShiftSeekComplete()");
            Logger.debug("++ moveTo : " + date);
            Logger.debug("++ changedProgress : " + progress);

            // The text takes the form "time\n(±duration)". The sign is added separately because
            // the duration is formatted from an absolute value.
            StringBuffer strToastMessage = new StringBuffer();

            // In SimpleDateFormat, kk is the hour in day from 1 to 24, so midnight shows as 24.
            // The Korean characters pass through as literal text, because only ASCII letters are
            // pattern letters.
            SimpleDateFormat dateFormat = new SimpleDateFormat("kk시mm분ss초로 이동", Locale.KOREA);
            strToastMessage.append(dateFormat.format(date));
            strToastMessage.append('\n').append('(');

            if (progress < 0) {
                strToastMessage.append('-');
            }
            // Integer division truncates toward zero before abs. Example: -65500 ms becomes -65,
            // then 65 seconds, shown after the '-' added above.
            strToastMessage.append(DeviceUtil.formatTime(Math.abs(progress / 1000)));
            strToastMessage.append(')');

            strToastMessage.toString();
            strToastMessage.delete(0, strToastMessage.length());
        }
    };

    private OnSwipeListener swipeListener = new OnSwipeListener() {

        @Override
        public void onRightToLeftSwipe(PlayerData.SidePosition side) {
            Logger.debug(">> onRightToLeftSwipe() " + side);
        }

        @Override
        public void onLeftToRightSwipe(PlayerData.SidePosition side) {
            Logger.debug(">> onLeftToRightSwipe() " + side);
        }

        @Override
        public boolean onCenterToCenter(PlayerData.ViewMode viewMode) {
            Logger.debug(">> onCenterToCenter() " + viewMode);
            // Only full view is handled. There the side menu is always reset to CENTER, and true
            // is returned only if a dialog was showing and full screen was entered.
            if (viewMode == PlayerData.ViewMode.FULLVIEW) {
                boolean handled = true;
                if (isDialogShowing()) {
                    enterFullScreen();
                } else {
                    handled = false;
                }
                onSideMenuVisibilityChanged(PlayerData.SidePosition.CENTER);
                return handled;
            }
            return false;
        }
    };

    private OnToolbarVisibilityListener toolbarVisibilityListener = new OnToolbarVisibilityListener() {
        @Override
        public void onToolbarVisibilityChange(boolean visibility) {
            Logger.debug(">> onToolbarVisibilityChange() " + visibility);
            // when playerdata is removed..
            if (playerLayout.getPlayerData() == null) {
                return;
            }
            if (visibility) { // show
                hideMiniControllerBar();
            } else { // hide
                fadeInMiddleToolbar();
            }
        }
    };












}
