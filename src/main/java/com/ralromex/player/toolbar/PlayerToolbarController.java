/*
 * Overlay layer for the player's controls, laid over the player layout as a FrameLayout.
 * createPlayerToolbar attaches it to the layout, and changeToolBar builds a control set that
 * depends on the UI type in the player data. Popup view gets a popup top bar and a bottom bar.
 * Mini and full view get middle, seek-point, top, bottom, next-content and gesture views. A
 * main-looper Handler drives three self-rescheduling messages: a playback tick whose delay follows
 * the play speed, a once-per-second tick that raises 30-second and five-minute play events, and a
 * delayed hide of the controls. Show and hide requests funnel through applyToolbarVisible, which
 * routes by UI type and keeps toolbarVisible, the lock flags and the suggested-next bar in step.
 * Display-cutout insets captured in full view are pushed as padding to each toolbar and to the
 * player layout.
 */
package com.ralromex.player.toolbar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottom;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomNormal;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomPopup;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomPreview;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomProgressable;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomTimeShiftKotlin;
import com.ralromex.player.toolbar.middle.PlayerToolbarMiddle;
import com.ralromex.player.toolbar.middle.PlayerToolbarMiddleSeekPoint;
import com.ralromex.player.toolbar.top.PlayerToolbarTop;
import com.ralromex.player.toolbar.top.PlayerToolbarTopPopup;
import com.ralromex.popup.PlayerPopupService;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerLayoutContainer;

import util.DpUtils;

import com.ralromex.player_library.R;

import com.ralromex.player.data.PlayerData;

/**
 * Attached to the player layout at MATCH_PARENT size with child clipping turned off. Most public
 * methods are delegates that do nothing when the target toolbar is null or is not the needed
 * subtype.
 */
public class PlayerToolbarController extends FrameLayout {
    /**
     * Set to null by destroy, so toolbar creation, popup switching and orientation queries must
     * not run after that.
     */
    private Context context;
    /**
     * Read from the player layout in createPlayerToolbar, and again in updatePlaybackPosition if
     * it is still null. Its UI type decides which toolbar set is built and which show/hide path
     * runs.
     */
    private PlayerData playerData;
    private TvingPlayerLayout playerLayout;
    /**
     * Measured once in the constructor from the default display and never updated afterwards, so
     * the values keep the orientation in effect at construction.
     */
    private final int displayWidth;
    private final int displayHeight;

    /**
     * createFullAndMiniToolbar creates all of these except toolbarTopPopup. Popup mode creates
     * only toolbarTopPopup and toolbarBottom. removeAllToolbars detaches and nulls the top, popup
     * top, middle, next, bottom and gesture views.
     */
    private PlayerToolbarTop toolbarTop;
    private PlayerToolbarMiddle toolbarMiddle;
    private PlayerToolbarMiddleSeekPoint toolbarMiddleSeekPoint;
    private PlayerToolbarTopPopup toolbarTopPopup;
    private PlayerToolbarBottom toolbarBottom;
    private PlayerToolbarBottomNext toolbarBottomNext;

    private PlayerToolbarGestureController toolbarGestureController;

    /**
     * Logical visibility flag. visibleToolbar and invisibleToolbar return early when it already
     * matches the request. That is why code that changes the views directly, such as
     * onOrientationChanged or releaseLockedScreenWithVisibility, sets it by hand: otherwise the
     * next show or hide would be skipped.
     */
    private boolean toolbarVisible = true;
    /**
     * Screen lock. While true, the show and hide paths leave the middle toolbar, the bottom
     * toolbar and the suggested-content bar alone; only the top toolbar still toggles.
     */
    private boolean locked;
    /**
     * When true, the show and hide paths do not touch the bottom toolbar, and a landscape switch
     * does not force it GONE.
     */
    private boolean bottomLocked = false;
    /**
     * When true, showing the toolbars passes false to the middle toolbar's
     * setVisibleWithTransition, so the middle stays hidden while the rest appear.
     */
    private boolean midToolbarLocked = false;

    private PlayerToolbarControllerListener eventListener = null;

    /**
     * Last positive playback position seen by a playing tick. Ticks that read a position of 0
     * leave it unchanged. startTimeTick and resetLastPosition reset it to 0.
     */
    private int lastPosition;
    /**
     * Captured only in full view by onApplyWindowInsets. The right inset is stored and exposed
     * through its getter, but updateCutoutInsets passes on only the left and top values.
     */
    private int cutoutSafeInsetLeft = 0;
    private int cutoutSafeInsetRight = 0;
    private int cutoutSafeInsetTop = 0;

    // Chrome Cast를 위한 mediaRouteContainer
    private ViewGroup mediaRouteContainer = null;

    /**
     * Number of ticks on which the layout reported it was playing. It is passed to the middle and
     * bottom tick hooks and to the listener, and stopTimeTick and resetTickCounts clear it.
     */
    protected int playTicks;
    /**
     * Milliseconds between playback ticks, recomputed from the play speed by updateTickDelay.
     */
    protected long timeTickDelay = 1000;
    /**
     * Seconds of non-ad playback counted by tickSecond and handed to onSecondsTick to decide when
     * play events fire.
     */
    protected int elapsedTicks = 0;
    /**
     * True from startTimeTick until stopTimeTick or destroy. It stops startTimeTick from posting a
     * second chain, and while it is false tickSecond clears its counter and stops rescheduling.
     */
    protected boolean timeTicking;

    /**
     * The message codes are what-only, so removeMessages by code cancels every pending message of
     * that kind at once.
     */
    private static final int MSG_ON_TIME_TICK = 1101;
    private static final int MSG_HIDE_TOOLBAR = 1102;
    private static final int MSG_ON_SECOND_TICK = 1103;


    /**
     * Bound to the main looper, so tick and hide work runs on the UI thread and can touch views
     * whichever thread posted the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each case handler decides for itself whether to post the next message; this switch
            // only dispatches.
            switch (msg.what) {
                case MSG_ON_TIME_TICK:
                    timeTick();
                    break;
                case MSG_HIDE_TOOLBAR:
                    setToolbarVisible(false);
                    break;
                case MSG_ON_SECOND_TICK:
                    tickSecond();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called once per playback tick with the playing state, playTicks, and the bottom seekbar's
     * progress, secondary progress and max. Each seekbar value is 0 when the bottom toolbar is not
     * progressable.
     */
    public interface PlayerToolbarControllerListener {
        void onTimeTick(boolean playing, int tick, int progressPos, int progressSecondaryPos,
            int progressMax);
    }

    /**
     * 플레이어 상단 프로그래스 바 관련 데이터 값을 정의하는 클래스
     */
    public static class ProgressBarInfo {
        /**
         * Filled by getProgressBarInfo from the progressable bottom toolbar. These defaults are
         * never returned, because that method returns null instead of an empty instance.
         */
        public int progressMax = 0;
        public int progress = 0;
        public String endTimeText = null;
    }

    public PlayerToolbarController(Context context) {
        this(context, null);
    }

    /**
     * Only reads the display size and registers the insets listener. No toolbars exist and
     * playerLayout is null until createPlayerToolbar runs.
     */
    public PlayerToolbarController(Context context, AttributeSet attrs) {
        super(context, attrs);
        TvingLog.d("PlayerToolbarController");
        this.context = context;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;

        // Routes inset dispatches to onApplyWindowInsets below; destroy unregisters it.
        ViewCompat.setOnApplyWindowInsetsListener(this, this::onApplyWindowInsets);
    }

    private void updateCutoutInsets ()
    {
        // Padding is applied only when the cutout is not ignored for this context, the UI is
        // FULLVIEW and cutout padding is not disabled. Otherwise zeros are pushed, which clears
        // padding from an earlier full view. Example: full view with stored insets left 80 and top
        // 0 calls applyInsets(80, 0); after a switch to mini view it calls applyInsets(0, 0).
        int leftPaddingValue = 0;
        int topPaddingValue = 0;
        boolean needsCutoutPadding = !DpUtils.ignoreCutout(getContext()) &&
                playerData != null &&
                playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW &&
                !playerData.isCutoutPaddingDisabled();

        if ( needsCutoutPadding ) {
            leftPaddingValue = cutoutSafeInsetLeft;
            topPaddingValue = cutoutSafeInsetTop;
        }

        applyInsets(
                leftPaddingValue,
                topPaddingValue
        );
    }

    /**
     * Fans the padding out to each toolbar that exists, then to the player layout. The bottom and
     * next bars use their own padding setters.
     */
    private void applyInsets(final int paddingLeft, final int paddingTop) {

        if(toolbarTop != null) {
            toolbarTop.setTopPadding(paddingLeft, paddingTop);
        }

        if(toolbarBottom != null) {
            toolbarBottom.setControlPadding(paddingLeft, paddingTop);
        }

        if(toolbarBottomNext != null) {
            toolbarBottomNext.setContentPadding(paddingLeft, paddingTop);
        }

        if(toolbarMiddle != null) {
            toolbarMiddle.setTopPadding(paddingLeft, paddingTop);
        }

        if (playerLayout != null) {

            // The layout's cutout listener is notified before the layout updates its own edge
            // padding.
            if (playerLayout.getOnUpdateCutoutEdgePaddingListener() != null) {
                playerLayout.getOnUpdateCutoutEdgePaddingListener().onUpdateCutoutEdgePadding(paddingLeft, paddingTop);
            }

            playerLayout.updateCutoutEdgePadding(paddingLeft, paddingTop);

        }
    }

    /**
     * Protected so a subclass can supply its own middle toolbar. The play button starts as false
     * when no layout is attached.
     */
    protected PlayerToolbarMiddle createMiddleToolbar() {
        PlayerToolbarMiddle inst = new PlayerToolbarMiddle(context);
        inst.setPlayButtonState(playerLayout != null ? playerLayout.isPlaying() : false);

        return inst;
    }

    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Capture runs only while the stored left inset is 0 and the UI is FULLVIEW. Once a
        // non-zero left inset is stored, later dispatches, for example after rotation, do not
        // overwrite any of the three values. A cutout whose left inset is 0 is re-read on every
        // pass.
        DisplayCutoutCompat cutout = insets.getDisplayCutout();

        if (cutout != null && cutoutSafeInsetLeft == 0) {
            // 초기 로딩시점에 노치와 관련된 정보 확보 처리.
            if (playerData != null && playerData.getUiType() != null && playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW) {
                cutoutSafeInsetLeft = cutout.getSafeInsetLeft();
                cutoutSafeInsetRight = cutout.getSafeInsetRight();
                cutoutSafeInsetTop = cutout.getSafeInsetTop();
            }
        }

        // Runs on every insets pass, even when nothing was captured, so a UI type change made
        // since the last pass is reflected in the padding.
        updateCutoutInsets ();

        // Returns the insets unchanged.
        return insets;
    }

    private void onSecondsTick(int seconds) {
        // Fires at 30 s, then every 300 s after that: 330, 630, 930 and so on. For seconds = 330,
        // (330 - 30) % 300 = 0 gives FIVE_MINUTES. For seconds = 0, -30 % 300 = -30, so no event
        // fires before 30 s.
        if (seconds == 30) {
            TvingLog.d("-- 30sec");
            playerLayout.sendPlayEvent(PlayerData.PlayEvent.THIRTY_SECONDS, 0L);
        } else if (((seconds - 30) % 300) == 0) {
            TvingLog.d("--5 min");
            playerLayout.sendPlayEvent(PlayerData.PlayEvent.FIVE_MINUTES, 0L);
        }
    }

    /**
     * Per tick, in order: the middle and bottom tick hooks run, position and count advance if
     * playing, the next tick is scheduled unless a hook asked to stop, the listener is told, and
     * then the end-credit, skip/next and mid-ad countdown checks run. Exceptions are logged and
     * not rethrown.
     */
    protected void timeTick() {
        try {
            TvingLog.d(">> timeTick()");
            boolean isPlaying = playerLayout != null ? playerLayout.isPlaying() : false;

            TvingLog.d("++ isPlaying : " + isPlaying);
            boolean isMiddleStop = false;
            // onSpecialKey returns true when the middle toolbar wants ticking to stop; the bottom
            // toolbar's onTick result works the same way.
            if (toolbarMiddle != null) {
                isMiddleStop = toolbarMiddle.onSpecialKey(isPlaying, playTicks);
            }
            boolean isBottomStop = false;
            if (toolbarBottom != null) {
                isBottomStop = toolbarBottom.onTick(isPlaying, playTicks);
            }

            // Position tracking and playTicks advance only on playing ticks, so paused time is not
            // counted.
            if (isPlaying) {
                updatePlaybackPosition();
            }

            // Rescheduling uses the current timeTickDelay, so a speed change made through
            // updateTickDelay applies from the next tick.
            if (isMiddleStop || isBottomStop) {
                TvingLog.d("onTimeTick : stopTimeTick()");
                stopTimeTick();
            } else {
                handler.sendEmptyMessageDelayed(MSG_ON_TIME_TICK, timeTickDelay);
            }

            if (eventListener != null) {
                int prog = getSeekbarProgress();
                int progSec = getSeekbarSecondaryProgress();
                int progMax = getSeekbarMax();
                eventListener.onTimeTick(isPlaying, playTicks, prog, progSec, progMax);
            }

            if (playerLayout != null && isPlaying) {
                // Whole seconds from the millisecond position. Example: 1,234,567 ms gives 1234,
                // and ENDING_CREDIT fires when the credit position equals 1234 exactly. A credit
                // position of 0 or less never fires.
                int currentPos = playerLayout.getCurrentPosition() / 1000;
                int endCreditInSec = playerData.getEndingCreditPosition();
                if (playerData != null && endCreditInSec > 0 && endCreditInSec == currentPos) {
                    playerLayout.sendPlayEvent(PlayerData.PlayEvent.ENDING_CREDIT, 0L);
                }

                playerLayout.updatePlayingState();

                // Skip and next button states are refreshed only when the layout does not report
                // that tick checks are skipped.
                if (!playerLayout.isTickCheckSkipped()) {
                    playerLayout.updateSkipState();
                    playerLayout.updateNextState();
                }

                int nextMidAdPos = playerLayout.getNextMidAdPosition();
                // Example: next mid-roll ad at 600 s and current 597 s leaves 3, which is shown as
                // a countdown. At 594 s (6 left) or at 601 s (-1 left), -1 is passed, which clears
                // the countdown.
                int timeLeftSec = nextMidAdPos - currentPos;
                if (timeLeftSec >= 0 && timeLeftSec <= 5) {
                    playerLayout.setAdCountDown(timeLeftSec);  //카운트다운 표시
                } else {
                    playerLayout.setAdCountDown(-1);  // 카운트다운 표시 제거
                }
            }

        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    private void updateTickDelay() {
        // Speed is a percentage in which 100 means normal. Example: speed 150 gives 1000 / 1.5 =
        // 666.67, truncated to 666 ms. Speed 50 gives 2000 ms. When play speed is disabled the
        // delay is 1000 ms.
        if (playerLayout != null && playerLayout.isPlaySpeedEnabled()) {
            int speed = playerLayout.getPlaySpeed();
            if (speed != 100) {
                timeTickDelay = (int) (1000.0f / (speed / 100.0f));
            } else {
                timeTickDelay = 1_000;
            }
        } else {
            timeTickDelay = 1_000;
        }
    }

    /**
     * Counts seconds only while the layout is playing and no ad is playing. Play events fire only
     * for a non-null, non-AD content type. It reschedules every 1000 ms whatever the play speed,
     * so the count follows wall-clock seconds. A null layout or data returns without rescheduling,
     * which ends this chain.
     */
    private void tickSecond() {
        if (timeTicking) {
            if (playerLayout == null || playerData == null) {
                return;
            }

            if (playerLayout.isPlaying() && !playerLayout.isAdPlaying()) {
                PlayerData.CONTENT_TYPE contentType = playerData.getContentType();
                if (contentType != null && contentType != PlayerData.CONTENT_TYPE.AD) {
                    // The current count is checked before it is incremented, so the first playing
                    // second is reported as 0 and the 30-second event fires on the 31st counted
                    // tick.
                    onSecondsTick(elapsedTicks);
                }
                elapsedTicks += 1;
            }

            handler.sendEmptyMessageDelayed(MSG_ON_SECOND_TICK, 1_000L);
        } else {
            // Reached when a message arrives after ticking was turned off; the counter is cleared
            // and any queued second tick is removed.
            elapsedTicks = 0;
            handler.removeMessages(MSG_ON_SECOND_TICK);
        }
    }

    private void updatePlaybackPosition() {
        // Picks up data the layout has since received. If it is still null, neither lastPosition
        // nor playTicks changes on this tick.
        if (playerData == null) {
            playerData = playerLayout.getPlayerData();
        }
        if (playerData == null) {
            return;
        }

        PlayerData.CONTENT_TYPE contentType = playerData.getContentType();
        if (contentType != null) {
            // For VOD, the suggested-next bar is re-evaluated on every playing tick, so it can
            // appear as playback nears the end.
            if (contentType == PlayerData.CONTENT_TYPE.VOD) {
                checkSuggestedContent();
            }
        }
        int currentPosition = playerLayout.getCurrentPosition();
        // A zero position, for example while buffering at the start, does not overwrite the last
        // good value.
        if (currentPosition > 0) {
            lastPosition = currentPosition;
        }
        playTicks += 1;
    }

    public void hideToolBarDelayed() {
        TvingLog.d("hideToolBarDelayed");
        // Removing the pending hide first means repeated calls restart the 4-second countdown
        // instead of stacking several hides. When it fires, the handler calls
        // setToolbarVisible(false).
        handler.removeMessages(MSG_HIDE_TOOLBAR);
        handler.sendEmptyMessageDelayed(MSG_HIDE_TOOLBAR, 4_000L);
    }

    public void stopBottomPreview() {
        if (toolbarBottom != null) {
            toolbarBottom.updateSkipButtonLayout();
        }
    }

    public boolean isLocked() {
        TvingLog.d("isLocked");

        return locked;
    }

    public boolean isPlayerFinished() {
        // Reports false when no layout is attached.
        boolean isPlayerFinished = false;

        if (playerLayout != null) {
            // 플레이어가 이미 종료 되었는지 여부 확인.
            isPlayerFinished = playerLayout.isFinished();
        }

        return isPlayerFinished;
    }

    public boolean isPreviewPlaying() {
        // Returns the preview bottom toolbar's isPreviewEnded result, and false for any other
        // bottom toolbar type.
        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomPreview) {
            return ((PlayerToolbarBottomPreview) toolbarBottom).isPreviewEnded();
        }
        return false;
    }

    public boolean isBottomAnimating() {
        if (toolbarBottom != null) {
            // Delegates to the bottom toolbar's isProgressRunning; false when there is no bottom
            // toolbar.
            return toolbarBottom.isProgressRunning();
        }
        return false;
    }

    public boolean isSeekPointVisible() {
        return toolbarMiddleSeekPoint != null &&
                toolbarMiddleSeekPoint.getVisibility() == View.VISIBLE;
    }

    public boolean isTimeShift() {
        // False when no data is attached.
        return playerData != null && playerData.getContentType() == PlayerData.CONTENT_TYPE.TIME_SHIFT;
    }

    public boolean isToolbarVisible() {
        TvingLog.d("isToolbarVisible");
        return toolbarVisible;
    }

    /**
     * 화면 잠금 기능 적용 UI 적용 함수.
     */
    public void lockScreen() {
        // Needs non-null playerData and, in full view, a top toolbar. The toolbars are hidden
        // while locked is still false, so the full hide path runs for the middle and bottom views
        // before the lock takes effect.
        TvingLog.d("lockScreen");

        if (playerData.getUiType() != PlayerData.UI_TYPE.FULLVIEW) {
            // Fullview 이외에는 잠금 기능이 지원되지 않음.
            return;
        }

        toolbarTop.lockScreen();

        PlayerToolbarController.this.setToolbarVisible(false);
        locked = true;

        // 자동 넥스트 중지.
        hideSuggestedContent();
    }

    public int onBeforeSeek(int position) {
        // A progressable bottom toolbar may adjust the target; otherwise the position is returned
        // unchanged.
        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            return ((PlayerToolbarBottomProgressable) toolbarBottom).onBeforeSeek(position);
        }
        return position;
    }

    public void onOrientationChanged(boolean isLandscape) {
        // In landscape, the top, middle and bottom views are set GONE directly; the middle is
        // skipped when locked, and the bottom when locked or bottomLocked. The dim is then
        // removed. toolbarVisible becomes false in landscape, so the next show request runs. It
        // becomes true in portrait, so the next hide request runs.
        TvingLog.d(">> onOrientationChanged() " + isLandscape);

        updateTopToolbar(isLandscape);
        updateMiddleToolbars(isLandscape);
        refreshBottomToolbars(isLandscape);
        if (isLandscape) {
            setDimBackgroundVisible(false);
        }
        toolbarVisible = !isLandscape;
    }

    public void onPlayButtonClick(boolean isPlaying) {
        TvingLog.d(">> onPlayButtonClick() " + isPlaying);
        // isPlaying is the requested state. For PREVIEW_LIVE content, a play request is ignored
        // while isPreviewPlaying reports true. Pausing needs a non-null layout and also notifies
        // the layout through onPaused.
        if (isPlaying) {
            if (playerData != null && playerData.getContentType() == PlayerData.CONTENT_TYPE.PREVIEW_LIVE &&
                    isPreviewPlaying()) {
                return;
            }

            resumePlayback();
        } else {
            playerLayout.pausePlayback();
            playerLayout.onPaused();
        }
    }

    public void refreshBottomToolbar() {
        if (toolbarBottom != null) {
            // Delegates to the bottom toolbar's ensureVisible; nothing happens without a bottom
            // toolbar.
            toolbarBottom.ensureVisible();
        }
    }

    public void hideBottomProgress() {
        // The instanceof test also covers null, so no separate null check is needed.
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).hideControls();
        }
    }

    public void refreshToolbars() {
        TvingLog.d("refreshToolbars");
        // Needs non-null playerData. Each existing toolbar gets the current content and UI type,
        // and insets are re-applied last because the UI type decides whether cutout padding is
        // used.
        PlayerData.CONTENT_TYPE contentType = playerData.getContentType();
        PlayerData.UI_TYPE uiType = playerData.getUiType();

        // UI_TYPE
        if (toolbarTop != null) {
            toolbarTop.onViewModeChanged(contentType, uiType);
        }
        if (toolbarMiddle != null) {
            toolbarMiddle.onViewModeChanged(contentType, uiType);
        }
        if (toolbarMiddleSeekPoint != null) {
            toolbarMiddleSeekPoint.onViewModeChanged(contentType, uiType);
        }
        if (toolbarBottom != null) {
            toolbarBottom.onViewModeChanged(contentType, uiType);
        }
        // The next bar's view mode is applied only when a bottom toolbar also exists, the same
        // rule used at the other call sites.
        if (toolbarBottomNext != null && toolbarBottom != null) {
            toolbarBottomNext.applyViewMode(playerData.getUiType());
        }

        updateCutoutInsets();
    }

    public void releaseLockedScreen() {
        // Unlocks without showing anything; afterwards toolbarVisible is true, so the next hide
        // request runs the full hide path.
        releaseLockedScreenWithVisibility(false);
    }

    public void releaseLockedScreenWithVisibility(boolean makeVisible) {
        // With makeVisible true, toolbarVisible is set to false first, so setToolbarVisible(true)
        // gets past visibleToolbar's guard and shows the toolbars with the 4-second auto-hide.
        // Needs non-null playerData for the suggested-content check at the end.
        TvingLog.d("releaseLockedScreen");

        locked = false;
        toolbarVisible = !makeVisible;

        if (toolbarTop != null) {
            toolbarTop.unlockScreen();
        }

        if (makeVisible) {
            PlayerToolbarController.this.setToolbarVisible(true);
        }

        checkSuggestedContent();
    }

    public void removeAllToolbars() {
        // The pending hide is cancelled first so it cannot fire against views that are about to be
        // removed. Tick messages are not touched here; resetToolbar stops them separately.
        TvingLog.d("removeAllToolbars");
        cancelHideToolBarDelayed();

        if (toolbarTopPopup != null) {
            this.removeView(toolbarTopPopup);
            toolbarTopPopup = null;
        }
        if (toolbarTop != null) {
            this.removeView(toolbarTop);
            toolbarTop = null;
        }
        // The middle toolbar is released as well as removed, and it is the only toolbar released
        // here.
        if (toolbarMiddle != null) {
            this.removeView(toolbarMiddle);
            toolbarMiddle.release();
            toolbarMiddle = null;
        }

        if (toolbarBottomNext != null) {
            this.removeView(toolbarBottomNext);
            toolbarBottomNext = null;
        }
        if (toolbarBottom != null) {
            this.removeView(toolbarBottom);
            toolbarBottom = null;
        }
        if (toolbarGestureController != null) {
            this.removeView(toolbarGestureController);
            toolbarGestureController = null;
        }
        // Clearing the dim background leaves no tint behind once the controls are gone.
        setDimBackgroundVisible(false);
    }

    /** The popup player is gone: ticks stop, the toolbars are removed and the position is cleared. */
    public void resetToolbar() {
        // Ticks are stopped before the views are removed, and the position is cleared last.
        stopTimeTick();
        removeAllToolbars();
        resetLastPosition();
    }

    public void onPremiumButtonClick() {
        if (playerLayout != null) playerLayout.onPremiumButtonClick();
    }

    public void onMenuButtonClick() {
        if (playerLayout != null) playerLayout.onMenuButtonClick();
    }

    /** The close button: playback stops when asked and the host screen closes. */
    public void close(boolean stopPlayback) {
        if (playerLayout == null) return;
        // STOP is sent with argument 0 before the host screen is closed; without a layout nothing
        // happens.
        if (stopPlayback) playerLayout.sendCommand(PlayerData.Command.STOP, 0);
        playerLayout.closeHostScreen();
    }

    public void resetLastPosition() {
        lastPosition = 0;
    }

    /** The cast (media route) button's container, or null before it is set. */
    public ViewGroup getCastButton() {
        // Returns the stored container itself, so callers see the same object that
        // setMediaRouteContainer received.
        return mediaRouteContainer;
    }

    public void setMediaRouteContainer(ViewGroup mediaRouteContainer) {
        // Stored so that top toolbars created later receive it. If a top toolbar already exists,
        // it gets the container now and is redrawn.
        this.mediaRouteContainer = mediaRouteContainer;
        if(toolbarTop != null) {
            toolbarTop.setChromeCastView(mediaRouteContainer);
            toolbarTop.invalidate();
        }
    }

    public void resetTickCounts() {
        // Clears only the counters; pending tick messages and timeTicking are left as they are.
        playTicks = 0;
        elapsedTicks = 0;
    }

    public void cancelHideToolBarDelayed() {
        TvingLog.d("cancelHideToolBarDelayed");

        handler.removeMessages(MSG_HIDE_TOOLBAR);
    }

    public void stopMiddleToolbar() {
        if (toolbarMiddle != null) {
            // Delegates to the middle toolbar's updateControlAlpha.
            toolbarMiddle.updateControlAlpha();
        }
    }

    public void hideBottomProgressAnim() {
        if (toolbarBottom != null) {
            // Delegates to the bottom toolbar's startProgress.
            toolbarBottom.startProgress();
        }
    }

    public void setSeekbarProgressForced(int progress, boolean force) {
        // force is passed through unchanged to the progressable bottom toolbar; other bottom types
        // ignore the call.
        TvingLog.d(">> setSeekbarProgress() " + progress + ", force : " + force);
        if (toolbarBottom != null) {
            if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
                ((PlayerToolbarBottomProgressable) toolbarBottom).setSeekbarProgressInternal(progress, force);
            }
        }
    }

    public void setMiddlePlayControlVisible(boolean isVisible) {
        // The flag is passed to the middle toolbar's setRewindEnabled.
        if(toolbarMiddle != null) {
            // rewind, forward
            toolbarMiddle.setRewindEnabled(isVisible);
        }
    }

    public void applyToolbarVisible(boolean isView, boolean delayToHide) {
        // If playerData is null, getUiType throws, the exception is logged and uiType stays
        // NOTOOLBAR, so the call returns. When showing, the delayed hide is scheduled even if
        // visibleToolbar skipped because the toolbars were already visible, so a repeat show
        // restarts the 4-second timer. Hiding cancels any pending hide.
        TvingLog.d(">> setToolbarVisible() current : " + this.toolbarVisible + ", will be : " + isView);
        PlayerData.UI_TYPE uiType = PlayerData.UI_TYPE.NOTOOLBAR;
        try {
            uiType = playerData.getUiType();
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
        if (uiType == PlayerData.UI_TYPE.NOTOOLBAR) {
            return;
        }

        if (isView) {
            visibleToolbar();
             if (delayToHide) {
                hideToolBarDelayed();
            } else {
                cancelHideToolBarDelayed();
            }
        } else {
            invisibleToolbar();
            cancelHideToolBarDelayed();
        }
        // Re-applies the next bar's view mode after each visibility change, when both the next and
        // bottom bars exist.
        if(toolbarBottomNext != null && toolbarBottom != null) {
            toolbarBottomNext.applyViewMode(playerData.getUiType());
        }

        // Needs a non-null playerLayout; the layout is asked to re-measure after the change.
        playerLayout.requestLayout();
    }

    public PlayerData.UI_TYPE getCurrentUiType() {
        // Null when no data is attached.
        return playerData != null ? playerData.getUiType() : null;
    }

    public int getCutoutSafeInsetLeft() {
        return cutoutSafeInsetLeft;
    }

    public int getCutoutSafeInsetRight() {
        return cutoutSafeInsetRight;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public String getEndTimeText() {
        // Empty string when the bottom toolbar is not progressable.
        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            return ((PlayerToolbarBottomProgressable) toolbarBottom).getEndTimeText();
        }
        return "";
    }

    public int getLastPosition() {
        TvingLog.d("getLastPosition() " + lastPosition);

        return lastPosition;
    }

    public boolean getPlayButtonState() {
        // In popup view the state comes from the popup bottom toolbar; otherwise it comes from the
        // middle toolbar. Without either, it is false.
        TvingLog.d(">> getPlayButtonState()");

        boolean state = false;

        if (playerData != null && playerData.getUiType() == PlayerData.UI_TYPE.POPUPVIEW) {
            if (toolbarBottom instanceof PlayerToolbarBottomPopup) {
                state = ((PlayerToolbarBottomPopup) toolbarBottom).getPlayButtonState();
            }
        } else if (toolbarMiddle != null) {
            state = toolbarMiddle.getPlayButtonState();
        }

        return state;
    }

    public TvingPlayerLayout getPlayerLayout() {
        return playerLayout;
    }

    public int getProgress() {
        int progress = 0;
        // 0 when the bottom toolbar is not progressable.
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            progress = ((PlayerToolbarBottomProgressable) toolbarBottom).getProgress();
        }
        return progress;
    }

    public ProgressBarInfo getProgressBarInfo() {
        // Returns null, not an empty object, when the bottom toolbar is not progressable, so
        // callers must check.
        ProgressBarInfo info = null;

        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            PlayerToolbarBottomProgressable bottomToolbar = (PlayerToolbarBottomProgressable) toolbarBottom;

            info = new ProgressBarInfo();
            info.progressMax = bottomToolbar.getProgressMax();
            info.progress = bottomToolbar.getProgress();
            info.endTimeText = bottomToolbar.getEndTimeText();
        }

        return info;
    }

    public int getProgressMax() {
        int progressMax = 0;
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            progressMax = ((PlayerToolbarBottomProgressable) toolbarBottom).getProgressMax();
        }
        return progressMax;
    }

    public int getScreenOrientation() {
        // Returns the default display's rotation, one of the Surface.ROTATION_* values, read fresh
        // on each call; it needs a non-null context.
        TvingLog.d("getScreenOrientation");

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }

    public int getSeekbarMax() {
        // 0 when the bottom toolbar is not progressable.
        int max = 0;

        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            max = ((PlayerToolbarBottomProgressable) toolbarBottom).getSeekbarMax();
        }

        TvingLog.d(">> getSeekbarMax() " + max);

        return max;
    }

    /**
     * 0 when the bottom toolbar is not progressable.
     */
    public int getSeekbarProgress() {
        TvingLog.d(">> getSeekbarProgress()");

        int progress = 0;

        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            progress = ((PlayerToolbarBottomProgressable) toolbarBottom).getSeekbarProgress();
        }

        return progress;
    }

    /**
     * 0 when the bottom toolbar is not progressable.
     */
    public int getSeekbarSecondaryProgress() {
        TvingLog.d(">> getSeekbarSecondaryProgress()");
        int progress = 0;

        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            progress = ((PlayerToolbarBottomProgressable) toolbarBottom).getSeekbarSecondaryProgress();
        }

        return progress;
    }

    public PlayerToolbarBottom getToolbarBottom() {
        return toolbarBottom;
    }

    public PlayerToolbarBottomNext getToolbarBottomNext() {
        return toolbarBottomNext;
    }

    public PlayerToolbarMiddle getToolbarMiddle() {
        return toolbarMiddle;
    }

    public PlayerToolbarMiddleSeekPoint getToolbarMiddleSeekPoint() {
        return toolbarMiddleSeekPoint;
    }

    public PlayerToolbarTop getToolbarTop() {
        return toolbarTop;
    }

    /**
     * Middle 영역의 Play Control Button Enabled, DisEnabled 세팅데이터
     */
    public void setMiddleToolbarEnabled(boolean isEnabled) {
        // The flag is passed only to the middle toolbar's setFastForwardEnabled.
        if (toolbarMiddle != null) {
            toolbarMiddle.setFastForwardEnabled(isEnabled);
        }
    }

    public void showSeekPoint(String text) {
        // The view is made visible before its text is set; hideSeekPoint reverses both steps.
        if (toolbarMiddleSeekPoint != null) {
            toolbarMiddleSeekPoint.setVisibility(View.VISIBLE);
            toolbarMiddleSeekPoint.setSeekPointText(text);
        }
    }

    public void hideToolbarImmediately(boolean showBottom) {
        // Top, middle and layout callbacks run only when the toolbars are currently visible. The
        // top bar uses a transition, while the middle bar is set GONE at once. The bottom bar is
        // handled either way: with showBottom true its progress stays active and it is shown; with
        // showBottom false both are turned off.
        if (toolbarVisible) {
            toolbarVisible = false;
            cancelHideToolBarDelayed();
            if (toolbarTop != null) {
                toolbarTop.setVisibleWithTransition(false);
            }
            if (toolbarMiddle != null) {
                toolbarMiddle.setVisibility(View.GONE);
            }
            if (playerLayout != null) {
                playerLayout.onToolbarHidden();
            }
        }

        if (showBottom) {
            if (toolbarBottom != null) {
                toolbarBottom.setProgressActive(true);
                toolbarBottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (toolbarBottom != null) {
                toolbarBottom.setProgressActive(false);
                toolbarBottom.setVisibility(View.GONE);
            }
        }
    }

    public void updateGesture(PlayerData playerData, long value, long refValue) {
        // Delegates to the gesture layer's showSeekInfo; nothing happens without a gesture layer.
        if (toolbarGestureController != null) {
            toolbarGestureController.showSeekInfo(playerData, value, refValue);
        }
    }

    public void setMiddleAlpha(float value) {
        // Sets the middle toolbar's alpha directly; nothing happens without a middle toolbar.
        if (toolbarMiddle != null) {
            toolbarMiddle.setAlpha(value);
        }
    }

    public void showSuggestedContent() {
        TvingLog.d("showSuggestedContent");

        // Shown only when the next bar exists, the full-view UI type is CENTER and the bar is not
        // already visible. The ad check comes after those conditions. Needs non-null playerData
        // and playerLayout.
        if (toolbarBottomNext != null &&
                playerData.getPlayerFullviewUiType() == PlayerData.FULLVIEW_UI_TYPE.CENTER &&
                (toolbarBottomNext.getVisibility() != View.VISIBLE)) {
            if (playerLayout.isAdPlaying()) return;

            TvingLog.d(">> showSuggestedContent()");
            toolbarBottomNext.setNextButtonEnabled(true);
            toolbarBottomNext.setVisibleWithTransition(true);
        }
    }

    public void updateSeekbarPosition(int pos) {
        // The delay is recomputed from the current speed. Only the normal and time-shift bottom
        // bars receive setPlaySpeedText(pos). The pending tick is then replaced, so a new delay
        // applies at once: switching from 100 to 200 drops a tick due in up to 1000 ms and posts
        // one at 500 ms. No tick is posted when ticking is off.
        updateTickDelay();
        if (toolbarBottom instanceof PlayerToolbarBottomNormal ||
                toolbarBottom instanceof PlayerToolbarBottomTimeShiftKotlin) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).setPlaySpeedText(pos);
        }
        handler.removeMessages(MSG_ON_TIME_TICK);
        if (timeTicking) {
            handler.sendEmptyMessageDelayed(MSG_ON_TIME_TICK, timeTickDelay);
        }
    }

    public void seekForwardTenSeconds() {
        // Ten seconds passed to seekForward.
        seekForward(10);
    }

    /**
     * Full Screen <--> Mini Screen <--> Normal Screen으로 변환되는 함수
     */
    public void changeToolBar() {
        // Rebuilds from scratch by UI type. POPUPVIEW gets the popup set, while MINIVIEW and
        // FULLVIEW get the full set. NOTOOLBAR stops ticking and leaves no toolbars, and any other
        // type builds nothing. Content info, layout and cutout padding are refreshed afterwards.
        // Needs non-null playerData and playerLayout.
        TvingLog.d("changeToolBar");

        removeAllToolbars();

        PlayerData.UI_TYPE uiType = playerData.getUiType();
        if (uiType == PlayerData.UI_TYPE.POPUPVIEW) {
            createPopUpViewToolbar();
        } else if (uiType == PlayerData.UI_TYPE.MINIVIEW || uiType == PlayerData.UI_TYPE.FULLVIEW) {
            createFullAndMiniToolbar();
        } else if (uiType == PlayerData.UI_TYPE.NOTOOLBAR) {
            stopTimeTick();
        }

        this.updateContentInfo();
        playerLayout.requestLayout();
        updateCutoutInsets();
    }

    public void seekForward(int seconds) {
        // Delegates to the progressable bottom toolbar's startFastForward(seconds); other bottom
        // types ignore it.
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).startFastForward(seconds);
        }
    }

    public void setBottomCurrentPosition(int pos) {
        // Only the normal and time-shift bottom bars receive setAudioCountText(pos).
        if (toolbarBottom instanceof PlayerToolbarBottomNormal ||
                toolbarBottom instanceof PlayerToolbarBottomTimeShiftKotlin) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).setAudioCountText(pos);
        }
    }

    public void setSeekbarSecondaryValue(int seekValue) {
        // Delegates to the progressable bottom toolbar's startFastForwardJump(seekValue).
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).startFastForwardJump(seekValue);
        }
    }

    public void refreshContentInfo() {
        // The subtitle group is enabled from the data's hasSubtitles; this is skipped when the
        // data is null.
        if (toolbarTop != null) {
            toolbarTop.refreshToolbarState();
        }
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            if (playerData != null) {
                ((PlayerToolbarBottomProgressable) toolbarBottom).setSubtitleGroupEnabled(playerData.hasSubtitles());
            }
        }
    }

    public void checkSuggestedContent() {
        // Needs non-null playerData. The bar is shown only when suggested content exists and
        // shouldShowSuggestedContent agrees; every other case hides it.
        TvingLog.d(">> checkSuggestedContent()");
        TvingLog.d("mPlayerData.isSuggestedContentExist() " + playerData.isSuggestedContentExist());
        if (playerData.isSuggestedContentExist()) {
            if (shouldShowSuggestedContent()) {
                showSuggestedContent();
            } else {
                hideSuggestedContent();
            }
        } else {
            hideSuggestedContent();
        }
    }

    public void seekBackwardTenSeconds() {
        // Ten seconds passed to seekBackward.
        seekBackward(10);
    }

    public void refreshPopupTop() {
        // Acts only in popup view; needs non-null playerData when a popup top bar exists.
        if (toolbarTopPopup != null && playerData.getUiType() == PlayerData.UI_TYPE.POPUPVIEW) {
            toolbarTopPopup.stopPopupPlayer();
        }
    }

    public void seekBackward(int seconds) {
        // Delegates to the progressable bottom toolbar's startRewind(seconds).
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).startRewind(seconds);
        }
    }

    public void startTimeTick() {
        // Does nothing while already ticking or for content type NONE; needs non-null playerData.
        // The delay is computed before the first post. Both tick chains start, and lastPosition is
        // cleared. playTicks and elapsedTicks are not reset here.
        if (timeTicking || playerData.getContentType() == PlayerData.CONTENT_TYPE.NONE) {
            return;
        }

        TvingLog.d(">> startTimeTick");

        updateTickDelay();

        handler.sendEmptyMessageDelayed(MSG_ON_TIME_TICK, timeTickDelay);
        handler.sendEmptyMessageDelayed(MSG_ON_SECOND_TICK, 1_000L);

        timeTicking = true;

        resetLastPosition();
    }

    public void createPlayerToolbar(TvingPlayerLayout playerLayout) {
        TvingLog.d("createPlayerToolbar");

        // The layout and its data must be set before changeToolBar, which switches on the UI type.
        // Call this once per controller: addView throws IllegalStateException when this view
        // already has a parent.
        this.playerLayout = playerLayout;
        playerLayout.setToolbarController(this);
        playerLayout.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        playerData = playerLayout.getPlayerData();

        // Children may draw outside their own bounds and into the padding area.
        this.setClipChildren(false);
        this.setClipToPadding(false);

        changeToolBar();
    }

    public void resumeBottomProgress() {
        // Delegates to the progressable bottom toolbar's stopFastForward.
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).stopFastForward();
        }
    }

    public void pauseBottomProgress() {
        // Delegates to the progressable bottom toolbar's stopRewind.
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).stopRewind();
        }
    }

    public void setActiveAudioModeBtn(boolean isActive) {
        if (toolbarTop != null) {
            toolbarTop.setActiveAudioModeBtn(isActive);
        }
    }

    public void setBottomLocked(boolean flag) {
        // Read by the show/hide paths and by refreshBottomToolbars; it takes effect on the next
        // visibility change.
        bottomLocked = flag;
    }

    public void setDimBackgroundVisible(boolean flag) {
        // Switches the background between the dim colour and the transparent colour resource.
        this.setBackgroundColor(ContextCompat.getColor(getContext(), flag ? R.color.dimBackground : R.color.transparent));
    }

    public void setLoadingVisibility(int visibility) {
        TvingLog.d(">> setLoadingVisibility");
        // Needs a non-null playerLayout.
        playerLayout.setLoadingVisibility(visibility);
    }

    /** Shows or hides the DRM guide button that the local player's screen holds beside the player. */
    public void setDrmInfoVisibility(int visibility) {
        // The view is looked up from the root view on every call; nothing happens when the root
        // holds no such view.
        View drmInfo = getRootView().findViewById(net.cj.cjhv.gs.tving.R.id.drm_info);
        if (drmInfo != null) {
            drmInfo.setVisibility(visibility);
        }
    }

    public void setMediaRouteButtonVisibility(int visibility) {
        // Forced GONE when the data marks the media route as restricted and isNotEnableEpisode is
        // false. Otherwise the requested visibility is used. Nothing happens without a top toolbar
        // and data.
        if(toolbarTop != null && playerData != null) {
            if (!playerData.isNotEnableEpisode() && playerData.isMediaRouteRestricted()) {
                toolbarTop.setMRBVisibility(View.GONE);
            } else {
                toolbarTop.setMRBVisibility(visibility);
            }
        }
    }

    public void setMidToolBarLocked(boolean flag) {
        // Read only when the toolbars are next shown.
        midToolbarLocked = flag;
    }

    public void setMiddleToolbarVisible(boolean flag) {
        TvingLog.d(">> setMiddleToolbarVisible");

        // Delegates to the middle toolbar's transition; nothing happens without a middle toolbar.
        if (toolbarMiddle != null) {
            toolbarMiddle.setVisibleWithTransition(flag);
        }
    }

    public void setNextSuggestedContentEnabled(boolean isEnabled) {
        // Delegates to the next bar's setNextButtonEnabled; nothing happens without a next bar.
        if (toolbarBottomNext != null) {
            toolbarBottomNext.setNextButtonEnabled(isEnabled);
        }
    }

    public void setOnPlayerToolbarControllerEventListener(PlayerToolbarControllerListener eventListener) {
        // Holds a single listener; a new one replaces the old, and null stops notifications.
        this.eventListener = eventListener;
    }

    public void setPlayButtonState(boolean isPlay) {
        // Updates both places a play button can live: the middle toolbar and the popup bottom
        // toolbar.
        TvingLog.d(">> setPlayButtonState() " + isPlay);

        if (toolbarMiddle != null) {
            toolbarMiddle.setPlayButtonState(isPlay);
        }

        if (toolbarBottom instanceof PlayerToolbarBottomPopup) {
            ((PlayerToolbarBottomPopup) toolbarBottom).setPlayButtonState(isPlay);
        }
    }

    public void setPlayButtonVisibility(int visibility) {
        TvingLog.d(">> setPlayButtonVisibility() " + visibility);

        if (toolbarMiddle != null) {
            toolbarMiddle.setPlayButtonVisibility(visibility);
        }
    }

    /**
     * Middle 영역의 Play, Pause 관련 버튼들의 Enabled 설정 함수
     */
    public void setPlayControlWidgetEnabled(boolean isEnabled) {
        // Delegates to the middle toolbar's setPlayControlWidgetEnabled; nothing happens without a
        // middle toolbar.
        if (toolbarMiddle != null) {
            toolbarMiddle.setPlayControlWidgetEnabled(isEnabled);
        }
    }

    /**
     * Middle 영역의 Play, Pause 관련 버튼들의 Visibility 설정 함수
     */
    public void setPlayControlWidgetVisibility(int visibility) {
        if (toolbarMiddle != null) {
            toolbarMiddle.setPlayControlWidgetVisibility(visibility);
        }
    }

    public void setPopupPlayerButtonEnabled(boolean isEnabled) {
        if (toolbarTop != null) {
            toolbarTop.setPopupPlayerButtonEnabled(isEnabled);
        }
    }

    public void setSeekLayoutVisible(boolean isVisible) {
        // Delegates to the progressable bottom toolbar's setSeekLayoutVisible; other bottom types
        // ignore it.
        TvingLog.d(">> setSeekLayoutVisible() " + isVisible);
        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).setSeekLayoutVisible(isVisible);
        }
    }

    public void setSeekbarEnabled(boolean isEnabled) {
        TvingLog.d(">> setSeekbarEnabled() " + isEnabled);

        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            // For the two content types checked here (LIVE and one other), the enabled state is
            // left unchanged. Needs non-null playerData when the bottom toolbar is progressable.
            if (playerData.getContentType() == PlayerData.CONTENT_TYPE.LIVE || playerData.getContentType() ==
                    PlayerData.CONTENT_TYPE.TVING_TV) {
                return;
            }
            ((PlayerToolbarBottomProgressable) toolbarBottom).setSeekbarEnabled(isEnabled);
        }
    }

    public void setSeekbarProgress(int progress) {
        // Not forced.
        setSeekbarProgressForced(progress, false);
    }

    public void setSeekbarSecondaryProgress(int progress) {
        TvingLog.d(">> setSeekbarSecondaryProgress() " + progress);

        // Delegates to the progressable bottom toolbar's setSeekbarSecondaryProgress; other bottom
        // types ignore it.
        if (toolbarBottom != null && toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).setSeekbarSecondaryProgress(progress);
        }
    }

    public void setSkipButtonVisibility(int visibility) {
        if (toolbarBottom != null) {
            // Delegates to the bottom toolbar's setSkipVisibility; nothing happens without a
            // bottom toolbar.
            toolbarBottom.setSkipVisibility(visibility);
        }
    }

    public void setToolbarVisible(boolean flag) {
        // Showing schedules the 4-second auto-hide. The handler's hide message also lands here.
        applyToolbarVisible(flag, true);
    }

    public void setVisibleGestureController(boolean visible) {
        TvingLog.d(">> setVisibleGestureController() isView : " + visible);
        // After the gesture layer changes, the suggested-next bar is re-evaluated by the same rule
        // as checkSuggestedContent. Needs non-null playerData.
        if (toolbarGestureController != null) {
            toolbarGestureController.setVisibleWithTransition(visible);
        }

        if (playerData.isSuggestedContentExist()) {
            if (this.shouldShowSuggestedContent()) {
                showSuggestedContent();
            } else {
                hideSuggestedContent();
            }
        } else {
            hideSuggestedContent();
        }
    }

    public void createToolbarForPurchasingGuidance() {
        // Replaces only the top, middle and bottom views; the popup top, next bar and gesture
        // layer are left as they are. Needs non-null context, playerLayout and playerData.
        TvingLog.d("createToolbar4PurchasingGuidance()");

        if (toolbarTop != null) {
            this.removeView(toolbarTop);
        }

        if (toolbarMiddle != null) {
            // The old middle toolbar is released before the field is reassigned below.
            this.removeView(toolbarMiddle);
            toolbarMiddle.release();
        }

        if (toolbarBottom != null) {
            this.removeView(toolbarBottom);
        }

        this.toolbarTop = new PlayerToolbarTop(context);
        if (mediaRouteContainer != null) {
            toolbarTop.setChromeCastView(mediaRouteContainer);
        }
        this.addView(this.toolbarTop);
        toolbarTop.bind(playerLayout);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        this.toolbarMiddle = createMiddleToolbar();
        this.addView(toolbarMiddle, params);
        toolbarMiddle.bind(playerLayout);
        // Its play controls are hidden.
        toolbarMiddle.setPlayControlWidgetVisibility(View.GONE);

        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        // The bottom bar comes from the factory's purchasing-guidance variant.
        toolbarBottom = PlayerToolbarBottom.PlayerToolbarBottomFactory.createPurchasingGuidance(context, playerLayout);

        this.addView(toolbarBottom, params);

        // When the full-view UI type is not CENTER, all three views start GONE.
        if (playerData.getPlayerFullviewUiType() != PlayerData.FULLVIEW_UI_TYPE.CENTER) {
            toolbarMiddle.setVisibility(View.GONE);
            toolbarTop.setVisibility(View.GONE);
            if (toolbarBottom != null) {
                toolbarBottom.setVisibility(View.GONE);
            }
        }

        updateCutoutInsets();
    }

    public void stopTimeTick() {
        // stopTimeTick: tick counts and messages are cleared, and timeTicking turns false. For
        // PREVIEW_VOD, the preview bottom bar's onPreviewEnd runs only when playTicks is non-zero.
        // That check is made before playTicks is zeroed, so the order matters. A null playerData
        // throws inside the try; the exception is logged and the cleanup still runs.
        TvingLog.d(">> stopTimeTick");

        try {
            if (playerData.getContentType() == PlayerData.CONTENT_TYPE.PREVIEW_VOD) {
                if (toolbarBottom != null) {
                    if (toolbarBottom instanceof PlayerToolbarBottomPreview && playTicks != 0) {
                        toolbarBottom.onPreviewEnd();
                    }
                }
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        playTicks = 0;
        elapsedTicks = 0;

        handler.removeMessages(MSG_ON_TIME_TICK);
        handler.removeMessages(MSG_ON_SECOND_TICK);

        timeTicking = false;
    }

    public void destroy() {
        // Drops every pending message and clears the references. Only the middle toolbar is
        // released, and the views stay attached. Methods that dereference playerData or
        // playerLayout without a null check will throw after this.
        TvingLog.d("destroy");

        handler.removeCallbacksAndMessages(null);
        timeTicking = false;

        context = null;
        playerLayout = null;
        playerData = null;


        if (toolbarMiddle != null) {
            toolbarMiddle.release();
            toolbarMiddle = null;
        }

        ViewCompat.setOnApplyWindowInsetsListener(this, null);
    }

    public void stopBottomProgressTimer() {
        // Delegates to the progressable bottom toolbar's resetEndTimeText.
        if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) toolbarBottom).resetEndTimeText();
        }
    }

    public void switchPopupPlayerMode() {
        // With overlay permission, the player moves to popup mode and a POPUP_MODE user action is
        // sent. Without it, the system overlay settings screen for this package opens with a guide
        // toast, and no switch is attempted, so the call must be repeated after permission is
        // granted.
        TvingLog.d("switchPopupPlayerMode");

        if (canDrawOverlays()) {
            switchToPopupMode();

            playerLayout.sendUserAction(PlayerData.UserAction.POPUP_MODE, "popupOpen");

        } else {
            Intent permissionPopIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            context.startActivity(permissionPopIntent);

            Toast.makeText(context, context.getString(R.string.overlayPermissionGuide),
                    Toast.LENGTH_LONG).show();
        }
    }

    public void setGestureEnabled(boolean flag) {
        // Delegates to the gesture layer's setGestureEnabled; nothing happens without a gesture
        // layer.
        if (toolbarGestureController != null) {
            toolbarGestureController.setGestureEnabled(flag);
        }
    }

    public void setTopVisibleAll(boolean visible) {
        // Returns early without a top toolbar.
        if(toolbarTop == null) return;

        toolbarTop.setVisibleAll(visible);
    }

    public void hideSeekPoint() {
        // Both the visibility and the text are cleared.
        if (toolbarMiddleSeekPoint != null) {
            toolbarMiddleSeekPoint.setVisibility(View.GONE);
            toolbarMiddleSeekPoint.setSeekPointText("");
        }
    }

    public void updateContentInfo() {
        // The top bar's full-view text is refreshed and the bottom bar is reset.
        TvingLog.d("updateContentInfo");
        if (toolbarTop != null) {
            toolbarTop.refreshFullViewText();
        }
        if (toolbarBottom != null) {
            toolbarBottom.onReset();
        }
    }

    /**
     * suggested content 을 숨김으로 효과.
     */
    public void hideSuggestedContent() {
        // The transition runs only when the bar is shown, meaning it and its ancestors are
        // visible, so a hidden bar is not animated again.
        TvingLog.d("hideSuggestedContent");

        if (toolbarBottomNext != null && toolbarBottomNext.isShown()) {
            toolbarBottomNext.setVisibleWithTransition(false);
        }
    }

    /**
     * 팝업 모드 조건 처리 함수.
     */
    private void switchToPopupMode() {
        // Nothing happens without data or a container. The order is: STARTING, unlock, detach the
        // layout from its container, set POPUPVIEW, RUNNING, start the service, notify the layout,
        // then close the host screen. The service is started only after the state is RUNNING.
        if (playerData != null) {
            TvingPlayerLayoutContainer revertIntentSource = playerData.getPlayerLayoutContainer();
            if (revertIntentSource != null) {
                playerData.setModeState(PlayerData.ModeState.STARTING);

                // popup player 모드 진입시 잠금해제 함수 호출
                releaseLockedScreen();

                revertIntentSource.removePlayerView(playerLayout);

                playerData.setUiType(PlayerData.UI_TYPE.POPUPVIEW);
                playerData.setModeState(PlayerData.ModeState.RUNNING);

                startPopupService();

                playerLayout.onPopupModeStarted();
                playerLayout.closeHostScreen();
            }
        }
    }

    private void startPopupService() {
        // The layout is handed over through the service's static field before the start. The
        // intent carries the popup-mode command extra set to 1, and the service is started as a
        // foreground service.
        PlayerPopupService.playerMultiLayout = playerLayout;
        Intent intent = new Intent(context, PlayerPopupService.class);
        intent.putExtra("PlayerPopupService.EXTRA_DO_POPUP_MODE_COMMAND", 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.startForegroundService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

    private void createFullAndMiniToolbar() {
        // Every view is created hidden, INVISIBLE or GONE, with toolbarVisible false, so the first
        // show request runs the full visibleToolbar path. Children added later draw above earlier
        // ones, which leaves the gesture layer on top.
        TvingLog.d("createFullAndMiniToolbar");
        TvingLog.d("PlayerData.CONTENT_TYPE : " + playerData.getContentType());
        toolbarVisible = false;
        LayoutParams params;

        // Alignment
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        // Middle Toolbar
        toolbarMiddle = createMiddleToolbar();
        this.addView(toolbarMiddle, params);
        toolbarMiddle.bind(playerLayout);
        // Stays INVISIBLE rather than GONE, so it keeps its place in layout until first shown.
        toolbarMiddle.setVisibility(View.INVISIBLE);

        toolbarMiddleSeekPoint = new PlayerToolbarMiddleSeekPoint(context);
        this.addView(toolbarMiddleSeekPoint, params);
        toolbarMiddleSeekPoint.bind(playerLayout);
        toolbarMiddleSeekPoint.setVisibility(View.GONE);

        // Top Toolbar
        toolbarTop = new PlayerToolbarTop(context);
        // The stored cast container is attached if it was set before this rebuild.
        if(mediaRouteContainer != null) {
            TvingLog.e("PTC / <<<<<< Stored MRB Add");
            toolbarTop.setChromeCastView(mediaRouteContainer);
        } else {
            TvingLog.e("PTC / <<<<<< Stored MRB is NULL");
        }
        this.addView(toolbarTop);
        toolbarTop.bind(playerLayout);
        toolbarTop.setVisibility(View.INVISIBLE);

        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        // Bottom Toolbar
        toolbarBottom = PlayerToolbarBottom.PlayerToolbarBottomFactory.create(context, playerLayout);
        // The factory may return null, so the bottom bar is optional.
        if (toolbarBottom != null) {
            toolbarBottom.setVisibility(View.INVISIBLE);
            this.addView(toolbarBottom, params);
            if (playerData != null) {
                // Only progressable bottom bars receive the thumbnail VTT and its base URL.
                if (toolbarBottom instanceof PlayerToolbarBottomProgressable) {
                    ((PlayerToolbarBottomProgressable) toolbarBottom).setThumbnailVtt(playerData.getThumbnailVttUrl(),
                            playerData.getThumbnailBaseUrl());
                }
            }
        }

        // Bottom Next Toolbar
        toolbarBottomNext = new PlayerToolbarBottomNext(context);
        this.addView(toolbarBottomNext, params);
        toolbarBottomNext.bind(playerLayout);
        toolbarBottomNext.setVisibility(View.INVISIBLE);

        // The view mode is applied only when a bottom bar exists, matching the other call sites.
        if(toolbarBottomNext != null && toolbarBottom != null) {
            toolbarBottomNext.applyViewMode(playerData.getUiType());
        }

        toolbarGestureController = new PlayerToolbarGestureController(context);
        this.addView(toolbarGestureController);
        toolbarGestureController.bind(playerLayout);
        toolbarGestureController.setVisibility(View.INVISIBLE);

        playerLayout.requestLayout();
        playerLayout.postInvalidate();
    }

    private void createPopUpViewToolbar() {
        // toolbarVisible is set to true before setToolbarVisible(true). visibleToolbar therefore
        // skips, and the views keep their default visibility, so the popup controls start shown.
        // The 4-second auto-hide is still scheduled.
        TvingLog.d("createPopUpViewToolbar");

        this.toolbarTopPopup = new PlayerToolbarTopPopup(context);
        this.toolbarTopPopup.attachPlayer(playerLayout);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        this.toolbarBottom = PlayerToolbarBottom.PlayerToolbarBottomFactory.createPopup(context, playerLayout);

        toolbarVisible = true;

        this.addView(this.toolbarTopPopup);
        this.addView(this.toolbarBottom, params);

        setDimBackgroundVisible(false);

        setToolbarVisible(true);
    }

    private void invisibleFullAndMiniToolbar() {
        // The top bar is hidden even when locked. The middle bar, bottom bar and suggested bar are
        // handled only when unlocked, and the bottom bar is also skipped when bottomLocked. The
        // suggested bar is re-evaluated here, so it can appear as the controls go away.
        TvingLog.d("invisibleFullAndMiniToolbar");

        if (toolbarTop != null) {
            toolbarTop.setVisibleWithTransition(false);
        }

        if (!locked) {
            if (toolbarMiddle != null) {
                toolbarMiddle.setVisibleWithTransition(false);
            }

            if (toolbarBottom != null && !bottomLocked) {
                toolbarBottom.setVisibleWithTransition(false);
            }

            if (playerData.isSuggestedContentExist()) {
                if (this.shouldShowSuggestedContent()) {
                    showSuggestedContent();
                } else {
                    hideSuggestedContent();
                }
            } else {
                hideSuggestedContent();
            }
        }
        setDimBackgroundVisible(false);
    }

    private void inVisibleToolbarPopUpView() {
        // Hides both popup bars and clears the dim.
        TvingLog.d("inVisibleToolbarPopUpView");

        if (toolbarTopPopup != null) {
            toolbarTopPopup.setVisibleWithTransition(false);
        }

        if (toolbarBottom != null) {
            toolbarBottom.setVisibleWithTransition(false);
        }
        setDimBackgroundVisible(false);
    }

    private void invisibleToolbar() {
        // Guarded by toolbarVisible, routed by UI type, and followed by the layout's
        // onToolbarHidden for any UI type that passes the guard.
        if (!toolbarVisible) {
            return;
        }

        TvingLog.d("invisibleToolbar");

        toolbarVisible = false;
        if (playerData.getUiType() == PlayerData.UI_TYPE.POPUPVIEW) {
            inVisibleToolbarPopUpView();
        } else if (playerData.getUiType() == PlayerData.UI_TYPE.MINIVIEW || playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW) {
            invisibleFullAndMiniToolbar();
        }

        playerLayout.onToolbarHidden();
    }

    private boolean visibleFullAndMiniToolbar() {
        // Returns true only for the CENTER full-view UI type, the only case that shows any views.
        // For any other type nothing appears and the result is false, so toolbarVisible stays
        // false and the next show request runs again. The dim background is applied in both cases.
        TvingLog.d("visibleFullAndMiniToolbar");

        boolean flag = false;
        TvingLog.d("isLocked : " + locked);
        TvingLog.d("ui type: " + playerData.getUiType());
        TvingLog.d("fullview ui type: " + playerData.getPlayerFullviewUiType());

        if (playerData.getPlayerFullviewUiType() == PlayerData.FULLVIEW_UI_TYPE.CENTER) {
            if (toolbarTop != null) {
                toolbarTop.setVisibleWithTransition(true);
            }

            if (!locked) {
                if (toolbarMiddle != null) {
                    toolbarMiddle.setVisibleWithTransition(!midToolbarLocked);
                }

                if (toolbarBottom != null && !bottomLocked) {
                    // The bottom bar's progress is started before it is shown.
                    toolbarBottom.startProgress();
                    toolbarBottom.setVisibleWithTransition(true);
                }

                if (playerData.isSuggestedContentExist()) {
                    if (this.shouldShowSuggestedContent()) {
                        showSuggestedContent();
                    } else {
                        hideSuggestedContent();
                    }
                } else {
                    hideSuggestedContent();
                }
            }

            flag = true;
        }

        setDimBackgroundVisible(true);

        playerLayout.requestLayout();
        playerLayout.postInvalidate();

        return flag;
    }

    private boolean visibleToolbarPopUpView() {
        // Shows both popup bars without a dim, and reports true.
        TvingLog.d("visibleToolbarPopUpView");

        if (toolbarTopPopup != null) {
            toolbarTopPopup.setVisibleWithTransition(true);
        }

        if (toolbarBottom != null) {
            toolbarBottom.setVisibleWithTransition(true);
        }

        setDimBackgroundVisible(false);

        return true;
    }

    private void visibleToolbar() {
        // toolbarVisible takes the helper's result; UI types other than popup, mini and full leave
        // it unchanged. onToolbarShown is called whether or not anything was shown.
        if (toolbarVisible) {
            return;
        }

        TvingLog.d("visibleToolbar");

        if (playerData.getUiType() == PlayerData.UI_TYPE.POPUPVIEW) {
            toolbarVisible = visibleToolbarPopUpView();
        } else if (playerData.getUiType() == PlayerData.UI_TYPE.MINIVIEW || playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW) {
            toolbarVisible = visibleFullAndMiniToolbar();
        }

        playerLayout.onToolbarShown();
    }

    private boolean canDrawOverlays() {
        // Reads the overlay permission through Settings.canDrawOverlays.
        return Settings.canDrawOverlays(context);
    }

    private boolean shouldShowSuggestedContent() {
        // The end position comes from the data when it is positive, then from the layout's
        // duration, then from the data's duration. It is compared with the layout's own last
        // position, not this class's field. Example: end 3,600,000, current 3,570,000, window
        // 60,000 gives 30,000 remaining, which is within the window and above 1000, so the result
        // is true. A current position of 0 or a remaining value of 1000 or less gives false.
        TvingLog.d(">> isShowTimeOfSuggestContent()");

        int endPosition;
        if (playerData.getEndPosition() > 0) {
            endPosition = (int) playerData.getEndPosition();
        } else {
            endPosition = playerLayout.getDuration();
            if (endPosition <= 0) {
                endPosition = playerData.getDuration();
            }
        }

        TvingLog.d("-- endPosition : " + endPosition);

        int curPosition = playerLayout.getLastPosition();

        TvingLog.d("-- lastPosition : " + curPosition);

        int timeToEnd = endPosition - curPosition;

        TvingLog.d("mPlayerData.getDurationCheckContent():" + playerData.getDurationCheckContent() +
                ", curPosition:" + curPosition + "remainTime = " + timeToEnd);

        if (playerData.getDurationCheckContent() >= timeToEnd && timeToEnd > 1000 && curPosition > 0) {
            return true;
        } else {
            return false;
        }
    }

    // 화면 전환 시 하단 툴바 갱신
    private void refreshBottomToolbars(boolean isLandscape) {
        // In landscape the bottom bar is forced GONE unless locked or bottomLocked; it then gets
        // the new view mode. Needs non-null playerData when a bottom bar exists.
        if (toolbarBottom != null) {
            if (!locked && !bottomLocked && isLandscape) {
                toolbarBottom.setVisibility(View.GONE);
            }
            toolbarBottom.onViewModeChanged(playerData.getContentType(), playerData.getUiType());
        }
        if (toolbarBottomNext != null && toolbarBottom != null) {
            toolbarBottomNext.applyViewMode(playerData.getUiType());
        }
    }

    // 화면 전환 시 중앙 툴바 갱신
    private void updateMiddleToolbars(boolean isLandscape) {
        // While locked, the middle toolbar is skipped entirely, both GONE and view mode. The seek
        // point always gets the new view mode.
        if (toolbarMiddle != null && !locked) {
            if (isLandscape) {
                toolbarMiddle.setVisibility(View.GONE);
            }
            toolbarMiddle.onViewModeChanged(playerData.getContentType(), playerData.getUiType());
        }
        if (toolbarMiddleSeekPoint != null) {
            toolbarMiddleSeekPoint.onViewModeChanged(playerData.getContentType(), playerData.getUiType());
        }
    }

    // 화면 전환 시 상단 툴바 갱신
    private void updateTopToolbar(boolean isLandscape) {
        // In landscape the top bar is forced GONE before it receives the new view mode.
        if (toolbarTop != null) {
            if (isLandscape) {
                toolbarTop.setVisibility(View.GONE);
            }
            toolbarTop.onViewModeChanged(playerData.getContentType(), playerData.getUiType());
        }
    }

    // 재생 버튼 클릭 시 재생 재개
    private void resumePlayback() {
        // Acts only when the layout is resumable. If playback has not finished, an ad resumes as
        // an ad; otherwise playback starts at the data's start position when the layout says to
        // use it, or else at the layout's last position. Finished playback is reset and restarted.
        if (playerLayout.isResumable()) {
            playerLayout.prepareResume();
            playerLayout.resetPauseState();
            if (!playerLayout.isFinished()) {
                if (playerLayout.isAdPlaying()) {
                    playerLayout.resumeAd();
                } else {
                    PlayerData data = playerLayout.getPlayerData();
                    int position = playerLayout.isStartPositionUsed() && data != null
                            ? data.getStartPosition() : playerLayout.getLastPosition();
                    playerLayout.startPlayback(position);
                }
            } else {
                playerLayout.resetPlayer();
                playerLayout.restartPlayback();
            }
        }
    }
}
