/*
 * A gesture seek overlay that shows the target time and the signed seek offset. showSeekInfo
 * formats the time in one of two ways. For time-shift content it maps the position onto wall-clock
 * time between the shift start and the progressing date; otherwise it formats elapsed seconds.
 * setGestureEnabled gates setVisibleWithTransition, so the overlay can appear only after gestures
 * are enabled.
 */
package com.ralromex.player.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralromex.logger.TvingLog;

import com.ralromex.player.data.PlayerData;

import com.ralromex.player.TvingPlayerLayout;

import com.ralromex.player.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.ralromex.player_library.R;

public class PlayerToolbarGestureController extends PlayerToolbar {
    private final LinearLayout seekInfoLayout;
    private final TextView timeText;
    private final TextView seekDiffText;
    /**
     * Every time-shift call to showSeekInfo reuses this formatter. It uses the device's default
     * time zone and locale.
     */
    private final SimpleDateFormat timeFormat;

    /**
     * Starts false, so the overlay stays hidden until setGestureEnabled(true) is called.
     */
    private boolean gestureEnabled = false;

    public PlayerToolbarGestureController(Context context) {
        this(context, null);
    }

    public PlayerToolbarGestureController(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.player_toolbar_gesture_controller, this);

        seekInfoLayout = findViewById(R.id.seek_info_layout);
        timeText = findViewById(R.id.seek_time_text);
        seekDiffText = findViewById(R.id.seek_diff_text);
        // HH is the 0-23 hour field, so midnight shows as 00:mm:ss.
        timeFormat = new SimpleDateFormat("HH:mm:ss");
    }

    @Override
    public void bind(TvingPlayerLayout controller) {
        super.bind(controller);
    }

    @SuppressLint("SetTextI18n")
    public void showSeekInfo(PlayerData playerData, long curPosition, long diffPosition) {
        TvingLog.d("showSeekInfoByGesture() " + curPosition + " / " + diffPosition);

        // Without player data, neither text is updated.
        if(playerData == null){
            return;
        }

        if(playerData.getContentType() == PlayerData.CONTENT_TYPE.TIME_SHIFT){
            Date timeShiftStartDate = playerData.getTimeShiftStartDate();
            Date timeShiftProgressingDate = playerData.getTimeShiftProgressingDate();
            // If either date is missing, the time text keeps its previous value while the offset
            // text is still updated.
            if(timeShiftStartDate != null && timeShiftProgressingDate != null){
                TvingLog.d("timeShiftStartDate : " + timeShiftStartDate);
                TvingLog.d("timeShiftProgressingDate : " + timeShiftProgressingDate);

                // The length of the seekable window in milliseconds.
                long seekMax = timeShiftProgressingDate.getTime() - timeShiftStartDate.getTime();
                TvingLog.d("seekMax : " + seekMax);

                // Example: start 10:00:00 and progressing 11:00:00 give seekMax 3,600,000. A
                // curPosition of 1,800,000 gives a diff of 1,800,000, so moveToDate is 10:30:00.
                long diff = seekMax - curPosition;
                TvingLog.d("diff : " + diff);

                Date moveToDate = new Date(timeShiftProgressingDate.getTime() - diff);
                TvingLog.d("moveToDate : " + moveToDate);

                String dateString = timeFormat.format(moveToDate);
                timeText.setText(dateString);
            }
        } else {
            // Integer division drops the fraction, so 65,900 ms shows as 65 seconds.
            int curPositionSecond = (int) (curPosition / 1000L);
            timeText.setText(Util.convertSec2FormattedPlayTimeText(curPositionSecond, this.playerData.getContentType()));
        }
        Resources resources = getResources();
        // Division comes before the absolute value, so -2,500 becomes 2 seconds. The sign only
        // picks the forward or backward string, and zero counts as forward.
        int diffPositionSecond = (int) Math.abs(diffPosition / 1000L);
        // The offset is always formatted as SHORTCLIP, whatever the content type.
        seekDiffText.setText(resources.getString(
                diffPosition >= 0 ? R.string.seek_forward_format : R.string.seek_backward_format,
                Util.convertSec2FormattedPlayTimeText(diffPositionSecond, PlayerData.CONTENT_TYPE.SHORTCLIP)));
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void setVisibleWithTransition(boolean visible) {
        // With gestures disabled, every request, even one to show, hides the overlay.
        if (!gestureEnabled) {
            super.setVisibleWithTransition(false);
            return;
        }
        // Showing also forces the seek info layout visible before the base transition runs. Hiding
        // leaves that layout's own visibility unchanged.
        if (visible) {
            seekInfoLayout.setVisibility(View.VISIBLE);
        }
        super.setVisibleWithTransition(visible);
    }

    @Override
    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE uiType) {
    }

}
