/*
 * The base class for the player's bottom toolbars, plus a factory that picks the subclass for the
 * current content type and binds it to the player layout. The base supplies empty hooks for ticks,
 * preview end, padding, reset and similar events that subclasses override. It forwards progress
 * calls when the instance is a PlayerToolbarBottomProgressable. It also manages the shared toggle
 * button and the time-shift button. onTimeTick2 is a helper that subclasses call on each tick to
 * count down remaining time and finish playback at the end.
 */
package com.ralromex.player.toolbar.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.toolbar.PlayerToolbar;

import util.DpUtils;

import com.ralromex.player_library.R;

import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerData.CONTENT_TYPE;

import com.ralromex.player.TvingPlayerLayout;

@SuppressLint("ViewConstructor")
public class PlayerToolbarBottom extends PlayerToolbar {
    /**
     * Looked up lazily from R.id.btn_toggle, because subclasses inflate their layouts only after
     * this constructor returns.
     */
    private ImageView toggleButton;
    private ImageView secondaryToggleButton;

    public PlayerToolbarBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds static factory methods only.
     */
    public abstract static class PlayerToolbarBottomFactory {
        public static PlayerToolbarBottom create(Context context, TvingPlayerLayout controller) {
            // A null or NONE content type yields no toolbar, so callers of create must handle
            // null.
            final CONTENT_TYPE contentType = controller.getPlayerData().getContentType();

            if (contentType == null || contentType == CONTENT_TYPE.NONE) {
                return null;
            }

            PlayerToolbarBottom toolbar = null;
            // Both preview types share one class. Every type without its own case falls through to
            // the normal toolbar with a seek bar.
            switch (contentType) {
                case PREVIEW_LIVE:
                case PREVIEW_VOD:
                    toolbar = new PlayerToolbarBottomPreview(context);
                    break;

                case TIME_SHIFT:
                    toolbar = new PlayerToolbarBottomTimeShiftKotlin(context);
                    break;

                case AD:
                    toolbar = new PlayerToolbarBottomAD(context);
                    break;

                 case MID_ROLL:
                     toolbar = new PlayerToolbarBottomMid(context);
                     break;

                default:
                    toolbar = new PlayerToolbarBottomNormal(context);
                    break;
            }
            // The constructors receive only a context, so the controller is attached here before
            // the toolbar is returned.
            toolbar.bind(controller);
            return toolbar;
        }

        /**
         * Popup and purchasing-guidance toolbars ignore the content type and never return null.
         */
        public static PlayerToolbarBottom createPopup(Context context, TvingPlayerLayout controller) {
            PlayerToolbarBottom toolbar = new PlayerToolbarBottomPopup(context);
            toolbar.bind(controller);
            return toolbar;
        }

        public static PlayerToolbarBottom createPurchasingGuidance(Context context, TvingPlayerLayout controller) {
            PlayerToolbarBottom toolbar = new PlayerToolbarBottomPurchasingGuidance(context);
            toolbar.bind(controller);
            return toolbar;
        }
    }

    @Override
    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE uiType) {
        // 미니뷰 모드 진입시 toggle 버튼 아이콘을 갖춘다.
        toggleButton = findViewById(R.id.btn_toggle);
        // Full view hides the toggle with INVISIBLE, which keeps its space in the layout. Other UI
        // types leave the toggle unchanged.
        if(uiType == PlayerData.UI_TYPE.FULLVIEW && toggleButton!=null) {
            toggleButton.setVisibility(INVISIBLE);
        } else if(uiType == PlayerData.UI_TYPE.MINIVIEW && toggleButton!=null){
            toggleButton.setVisibility(VISIBLE);
            toggleButton.setImageResource(R.drawable.btn_toggle_mini);
        }
    }

    /**
     * Looks the toggle up here in case onViewModeChanged has not run yet. The array always has two
     * slots, and either may be null.
     */
    public View[] getBottomToggleButton(){
        if(toggleButton == null){
            toggleButton = findViewById(R.id.btn_toggle);
        }
        return new View[]{toggleButton,secondaryToggleButton};
    }

    public void setProgressActive(
            @SuppressWarnings("unused") boolean active) {
        // Only toolbars extending PlayerToolbarBottomProgressable act on these progress calls. For
        // others they do nothing, and isProgressRunning reports false.
        if (this instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) this).setProgressActive(active);
        }
    }

    public void startProgress() {
        if (this instanceof PlayerToolbarBottomProgressable) {
            ((PlayerToolbarBottomProgressable) this).startProgress();
        }
    }

    public boolean isProgressRunning() {
        if (this instanceof PlayerToolbarBottomProgressable) {
            return ((PlayerToolbarBottomProgressable) this).isProgressRunning();
        }

        return false;
    }

    public void ensureVisible() {
    }

    public void updateSkipButtonLayout() {
        // Returns without change when there is no player data or the layout has no time-shift
        // button.
        if (playerData == null) {
            return;
        }
        View v = findViewById(R.id.time_shift_button);
        if(v == null){
            return;
        }
        // The cast requires the time-shift button's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        // The button shows only when controls are unlocked, the view is full view, and the content
        // is time-shift with support and at least one time-shift item. Anything else hides it with
        // GONE.
        if(!toolbarController.isLocked() &&
                playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW &&
                playerData.getContentType() == CONTENT_TYPE.TIME_SHIFT &&
                playerData.isSupportTimeShift() &&
                playerData.getTimeShiftInfo() != null &&
                !playerData.getTimeShiftInfo().getItems().isEmpty()){
            v.setVisibility(View.VISIBLE);
            // Compact mode uses a 14dp left margin and no bottom margin. Otherwise the button gets
            // a 44dp left and 15dp bottom margin.
            if(playerData.isCompactMode()) {
                layoutParams.setMargins((int) DpUtils.dpToPx(getContext(), 14),0, 0, (int) DpUtils.dpToPx(getContext(), 0));
            } else {
                layoutParams.setMargins((int) DpUtils.dpToPx(getContext(), 44),0, 0, (int) DpUtils.dpToPx(getContext(), 15));
            }
        } else {
            v.setVisibility(View.GONE);
        }
    }

    public boolean onTick(
            @SuppressWarnings("unused") boolean isPlaying,
            @SuppressWarnings("unused") int nTotalTime) {
        return false;
    }

    public void onPreviewEnd() {
    }

    public void updateTextVisibility() {
    }

    public void updateContentInfo() {
    }

    public void setSeekPadding(int horizon, int vertical) {
    }

    public void setControlsTransparent(boolean isTransparent) {
    }

    public boolean isTouching() {
        return false;
    }

    public boolean onPlaybackUpdate(boolean isPlaying, int position) {
        return false;
    }

    public void onReset() {
    }

    public void setControlPadding(
            @SuppressWarnings("unused") int padding, @SuppressWarnings("unused") int captionBottomPadding) {
    }

    public void setSkipVisibility(int visibility) {
        // In a layout without R.id.btn_skip, findViewById returns null. The resulting exception is
        // logged, and the time-shift button layout is still refreshed.
        try {
            View skip = findViewById(R.id.btn_skip);
            skip.setVisibility(visibility);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
        updateSkipButtonLayout();
    }

    protected void onTimeTick2() {
        // Each call lowers the stored remaining time by exactly one.
        int nRemainTime = playerData.getRemainTime();
        TvingLog.d("onTimeTick() " + nRemainTime);

        playerData.setRemainTime(nRemainTime - 1);
        int nCurPosition = playerController.getCurrentPosition();
        int nDuration = playerController.getDuration();

        TvingLog.d("-- nCurPosition : " + nCurPosition);
        TvingLog.d("-- nDuration : " + nDuration);
        // A zero or negative duration never finishes playback here. For example, duration 30000
        // and position 30010 finish it.
        if (nDuration > 0 && nDuration <= nCurPosition) {
            playerController.finishPlayback();
        }
    }
}
