/*
 * A bottom toolbar for the popup player. Its seek views come from the popup layout, and onClick
 * handles a play button and a last-position button. A selected play button means not playing:
 * setPlayButtonState selects it when paused, and getPlayButtonState returns the inverse. Each tick
 * resyncs the button with the real play state after the parent's progress update.
 */
package com.ralromex.player.toolbar.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralromex.logger.TvingLog;
import com.ralromex.widget.SeekBarWithTextKotlin;

import com.ralromex.player.data.PlayerData;

import com.ralromex.player_library.R;

@SuppressLint("ViewConstructor")
public class PlayerToolbarBottomPopup extends PlayerToolbarBottomProgressable {
    private final Button playButton;

    public PlayerToolbarBottomPopup(Context context) {
        this(context, null);

        TvingLog.d("PlayerToolbarBottomAD()");
    }

    public PlayerToolbarBottomPopup(Context context, AttributeSet attrs) {
        super(context, attrs);

        TvingLog.d("PlayerToolbarBottomAD()");

        View.inflate(context, R.layout.player_toolbar_bottom_popup, this);

        playButton = findViewById(R.id.popup_btn_play);

        setClickListener2Clickables(this);
    }

    private void togglePlayButton(View playButtonView){
        // Passes the selected flag as it was before the tap and leaves the button flipped. The
        // next onTick resets it to match the real play state.
        boolean isPlaying = playButtonView.isSelected();
        playButtonView.setSelected(!isPlaying);
        toolbarController.onPlayButtonClick(isPlaying);
    }

    private void seekToLastPosition(){
        // Seeks to whatever position the player controller reports as the last one.
        playerController.seekTo(playerController.getLastPosition());
    }

    @Override
    protected View getSeekLayout() {
        return findViewById(R.id.popup_seek_layout);
    }

    @Override
    protected TextView getEndTimeTextView() {
        return findViewById(R.id.popup_end_time_text);
    }

    @Override
    protected SeekBarWithTextKotlin getSeekbar() {
        return findViewById(R.id.popup_seekbar);
    }

    @Override
    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE viewMode) {
        super.onViewModeChanged(contentType, viewMode);

        if (contentType == PlayerData.CONTENT_TYPE.TIME_SHIFT) {
            TvingLog.d("adjust start time, end time TextView's width!");
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every view, then the two popup buttons get their own
        // action.
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.popup_btn_play) {
            togglePlayButton(v);
        } else if (id == R.id.popup_btn_last_position) {
            seekToLastPosition();
        }
    }

    @Override
    public boolean onTick(boolean isPlaying, int nCurrentTime){
        // Progress is updated before the button is resynced, so a toggle shown on tap is
        // overwritten within one tick.
        boolean isProgressUpdated = super.onTick(isPlaying, nCurrentTime);
        setPlayButtonState(isPlaying);
        return isProgressUpdated;
    }

    public boolean getPlayButtonState(){
        TvingLog.d("getPlayButtonState()");
        return !playButton.isSelected();
    }

    public void setPlayButtonState(boolean isPlaying) {
        TvingLog.d("setPlayButtonState()");
        playButton.setSelected(!isPlaying);
    }
}
