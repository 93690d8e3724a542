/*
 * Drives the bottom player toolbar's seek bar and the button rows around it for VOD, clip, live,
 * time-shift and DMC-mode playback. bindViews looks up the views and attaches listeners.
 * onViewModeChanged rebuilds the layout, button states and seek bar mode for the current content
 * and UI type. onPlaybackUpdate is the periodic tick: it routes to a per-content progress method
 * and refreshes the buffered fill, while the drag listener and the fast-forward and rewind
 * handlers turn bar seconds into player milliseconds offset by the logical clip start. The shared
 * flags isSeeking, isSeekMaxSet and the two pending program callbacks tie these paths together, so
 * the reset order in onViewModeChanged matters.
 */
package com.ralromex.player.toolbar.bottom;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.toolbar.PlayerToolbarController;
import com.ralromex.player.toolbar.middle.PlayerToolbarMiddle;
import com.ralromex.player.vtt.WebVttThumbnailView;
import com.ralromex.widget.SeekBarWithTextKotlin;

import com.ralromex.player.TvingPlayerLayout;

import util.DpUtils;
import com.ralromex.player.util.Util;

import iq.SubtitleTrack;

import jq.AdPoint;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.ralromex.player_library.R;

import com.bumptech.glide.Glide;

import tq.KboTimeInfo;
import com.ralromex.player.data.PlayerData;
import tq.SubtitleLanguages;

import com.ralromex.player.listener.OnLiveProgramEndListener;
import com.ralromex.player.listener.OnLiveProgramUpdateListener;
import com.ralromex.player.listener.OnTimeShiftEventListener;

/**
 * Subclasses supply the seek bar, the seek layout and the end-time text through the three abstract
 * getters. bindViews must run before the other methods, because setSeekbarMax, getSeekbarMax,
 * startFastForward and onViewModeChanged dereference seekbar without a null check.
 */
public abstract class PlayerToolbarBottomProgressable
        extends PlayerToolbarBottom
{
    // Layout references
    protected SeekBarWithTextKotlin seekbar;
    /**
     * Assigned once in bindViews, together with seekbar, from getSeekLayout and
     * getEndTimeTextView. endTimeText shows the remaining time for VOD-like content and is cleared
     * for live and TVING_TV content.
     */
    protected View seekLayout;
    protected TextView endTimeText;

    private ViewGroup leftLayout;
    private TextView infoText;
    private ViewGroup nextLayout;
    private TextView repeatText;
    private TextView endLabel;
    private TextView subtitleText;
    private ViewGroup repeatLayout;

    /**
     * Becomes true only when setSeekbarMax receives a positive value. While it is false,
     * progressInVod and progressInTvingTv keep recomputing the max and ad points, and
     * updateSecondaryProgress draws nothing. onViewModeChanged clears it, and so does a playing
     * update at position 0.
     */
    private boolean isSeekMaxSet;

    // Formatters
    private SimpleDateFormat hourMinuteFormat;
    /**
     * Both formatters are created in bindViews; the seconds formatter writes the hidden end-time
     * text in initTimeShiftProgress.
     */
    private SimpleDateFormat hourMinuteSecondFormat;

    private ViewGroup timeShiftLayout;

    /**
     * Armed by initLiveProgress and by the time-shift branch of updateContentInfo.
     * checkNextProgramUpdate clears it after firing, and onViewModeChanged clears it before
     * re-arming.
     */
    private boolean nextProgramPending;  // 재생 시간이 저장된 값보다 클 경우 한 번만 콜백 호출

    /**
     * Armed for live, time-shift and TVING_TV content. checkLiveProgramEnd and progressInTvingTv
     * clear it when they call onLiveProgramEnd, so each arming yields at most one callback.
     */
    private boolean programEndPending;  // 현재 방송 종료 시 한 번만 콜백 호출

    /**
     * While true, non-forced setSeekbarProgress calls and progressInVod leave the bar alone, so
     * playback ticks do not pull the thumb during a drag or a key hold. onStartTrackingTouch and
     * setSeekHoldFlag set it; onStopTrackingTouch, stopFastForward and stopRewind clear it.
     */
    private boolean isSeeking;
    /**
     * Progress captured when a drag starts; while isSeeking is set, getLiveTimeDiffFromMedia reads
     * this value instead of the live bar value.
     */
    private int pendingSeekProgress = 0;
    private ViewGroup seekOptionLayout;
    private ViewGroup optionLayout;
    private View playTopView;
    private View playBottomView;
    private ViewGroup thumbnailContainer;
    private ViewGroup timeContainer;
    private WebVttThumbnailView thumbnailView;
    private WebVttThumbnailView secondThumbnailView;

    private ImageView timeShiftIcon;
    private ImageView statusIcon;
    private ImageView timeIcon;
    private ImageView nextIcon;
    private TextView timeText;
    private TextView playText;
    private TextView speedText;
    private TextView audioCountText;
    private ViewGroup speedLayout;
    private ViewGroup audioGroup;
    private ViewGroup extraLayout;
    private TextView extraText;
    private ImageView playIcon;
    private ImageView subtitleIconLeft;
    private ImageView subtitleIconRight;
    private ViewGroup subtitleButton;
    private View seekPaddingView;
    private View dividerView;

    /**
     * Elapsed-program second past which the next-program callback fires. calcLiveEpgUpdateTime
     * computes it, it is zeroed after firing, and a value of 0 turns the check off.
     */
    private int nextProgramProgress;

    // Last applied seek position, compared with the player position in time shift
    private int timeShiftOffset;

    /**
     * Views are not looked up here; every view field stays null until bindViews runs.
     */
    public PlayerToolbarBottomProgressable(Context context,
                                           AttributeSet attrs)
    {
        super(context, attrs);
        TvingLog.d("PlayerToolbarBottomProgressable()");
    }

    /**
     * Null-tolerant visibility setter for views that a subclass layout may not contain.
     */
    private void setViewVisibility(View v,
                                   int visibility)
    {
        if(v != null)
        {
            v.setVisibility(visibility);
        }
    }

    /**
     * Chooses the mini or full button rows from the UI type. It then either hides every
     * per-content control for local files, or restyles the play button from the player type. A
     * null playerData leaves the layout untouched.
     */
    private void applyContentLayout()
    {
        if(playerData != null)
        {
            PlayerData.CONTENT_TYPE type = playerData.getContentType();
            if(playerData.getUiType() != null &&
                    playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW)
            {
                showFullViewLayout();
            }
            else
            {
                showMiniViewLayout();
            }

            // Local files skip updatePlayButton entirely, so the play label and time-shift layout
            // keep their previous state.
            if(type != null && type == PlayerData.CONTENT_TYPE.LOCAL_FILE)
            {
                hideLocalFileLayout();
            }
            else
            {
                updatePlayButton();
            }
        }
    }

    /**
     * Full view shows the bottom row and hides the top one. This method only ever makes the
     * subtitle button visible; hiding it is left to showMiniViewLayout and hideLocalFileLayout.
     */
    private void showFullViewLayout()
    {
        if(playTopView != null)
        {
            playTopView.setVisibility(View.GONE);
        }

        if(playBottomView != null)
        {
            playBottomView.setVisibility(View.VISIBLE);
        }

        // getSubtitleLanguages rebuilds the language list from the controller's tracks on every
        // call.
        SubtitleLanguages subtitles = getSubtitleLanguages();
        if(subtitles.getLanguages().size() > 0)
        {
            if(subtitleButton != null)
            {
                subtitleButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Local files get no side buttons, top row or subtitle button; the seek bar itself is not
     * touched here.
     */
    private void hideLocalFileLayout()
    {
        if(leftLayout != null)
        {
            leftLayout.setVisibility(View.GONE);
        }

        if(playTopView != null)
        {
            playTopView.setVisibility(View.GONE);
        }

        if(nextLayout != null)
        {
            nextLayout.setVisibility(View.GONE);
        }

        if(repeatLayout != null)
        {
            repeatLayout.setVisibility(View.GONE);
        }

        if(extraLayout != null)
        {
            extraLayout.setVisibility(View.GONE);
        }

        if(subtitleButton != null)
        {
            subtitleButton.setVisibility(View.GONE);
        }
    }

    /**
     * Mini view keeps only the top row, and the subtitle button is always hidden.
     */
    private void showMiniViewLayout()
    {
        if(playTopView != null)
        {
            playTopView.setVisibility(View.VISIBLE);
        }

        if(playBottomView != null)
        {
            playBottomView.setVisibility(View.GONE);
        }

        if(subtitleButton != null)
        {
            subtitleButton.setVisibility(View.GONE);
        }
    }

    /**
     * A disabled group stays visible but drops to 30% opacity and stops taking clicks.
     */
    private void setGroupEnabledState(ViewGroup group,
                                      boolean isEnabled)
    {
        group.setEnabled(isEnabled);
        group.setAlpha(isEnabled ? 1.0f : 0.3f);
    }

    /**
     * Shows the repeat layout only when the content offers repeat. It is enabled and opaque when
     * repeat is on, dimmed otherwise, and its label is reset. It runs last in updateSideButtons,
     * so when repeat is available, the enabled state set here replaces the one derived there from
     * the repeat code.
     */
    private void updateSubtitleButton()
    {
        if(repeatLayout == null)
        {
            return;
        }

        // Returning here keeps whatever visibility updateSideButtons already set.
        if(!playerData.isRepeatAvailable())
        {
            return;
        }

        boolean isInfiniteEnabled = playerData.isRepeatEnabled();
        repeatLayout.setVisibility(View.VISIBLE);
        setGroupEnabledState(repeatLayout, isInfiniteEnabled);

        if(repeatText != null)
        {
            repeatText.setText(getContext().getString(R.string.repeat_button_label));
        }
    }

    /**
     * Simple mode and wide screens never show the next button. For the remaining cases: live shows
     * it enabled, time shift shows it disabled at 30% opacity, and every other content type hides
     * it.
     */
    private void updateNextButtonState()
    {
        if(nextLayout == null)
        {
            return;
        }

        if(playerData.isSimpleMode())
        {
            nextLayout.setVisibility(View.GONE);
            return;
        }

        if(DpUtils.isWideScreen(getContext()))
        {
            nextLayout.setVisibility(View.GONE);
            return;
        }

        // playerData must be non-null here, since it is read without a check.
        if(playerData.getContentType() == PlayerData.CONTENT_TYPE.LIVE)
        {
            nextLayout.setVisibility(View.VISIBLE);
            nextLayout.setEnabled(true);
            nextLayout.setAlpha(1.0f);
        }
        else if(playerData.getContentType() == PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            nextLayout.setVisibility(View.VISIBLE);
            nextLayout.setEnabled(false);
            nextLayout.setAlpha(0.3f);
        }
        else
        {
            nextLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Restyles the play button by numeric player type. Types 0, 7 and 8 share one label, types 1
     * and 5 choose a repeat or clip label, and type 2 hides the left layout; any other type
     * changes nothing. Only the first group shows the time-shift layout, and only outside simple
     * mode.
     */
    private void updatePlayButton()
    {
        switch(playerData.getPlayerType())
        {
            case 0:
            case 7:
            case 8:
            {
                if(playIcon != null)
                {
                    playIcon.setImageResource(R.drawable.ic_play_button);
                }

                if(playText != null)
                {
                    playText.setText(R.string.play_button_label);
                }

                if(timeShiftLayout != null)
                {
                    timeShiftLayout.setVisibility(View.VISIBLE);
                }

                // Runs after the unconditional show above, so simple mode always ends with the
                // layout hidden.
                if(timeShiftLayout != null &&
                        playerData.isSimpleMode())
                {
                    timeShiftLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 1:
            case 5:
            {
                if(playIcon != null)
                {
                    playIcon.setImageResource(R.drawable.ic_play_button);
                }

                if(playText != null)
                {
                    // Repeat-capable content gets the repeat label, and anything else the clip
                    // label.
                    if(playerData != null &&
                            playerData.isRepeatAvailable())
                    {
                        playText.setText(R.string.play_button_label_repeat);
                    }
                    else
                    {
                        playText.setText(R.string.play_button_label_clip);
                    }
                }

                if(timeShiftLayout != null)
                {
                    timeShiftLayout.setVisibility(View.GONE);
                }

                if(timeShiftLayout != null &&
                        playerData.isSimpleMode())
                {
                    timeShiftLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 2:
            {
                if(leftLayout != null)
                {
                    leftLayout.setVisibility(View.GONE);
                }

                if(timeShiftLayout != null)
                {
                    timeShiftLayout.setVisibility(View.GONE);
                }

                if(timeShiftLayout != null &&
                        playerData.isSimpleMode())
                {
                    timeShiftLayout.setVisibility(View.GONE);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Starts from hidden and returns early for player type 2, KBO content and simple mode, so only
     * the remaining cases reach the final VISIBLE. Enablement then follows isLeftButtonEnabled.
     */
    private void updateOverlayButton()
    {
        if(leftLayout == null)
        {
            return;
        }

        leftLayout.setVisibility(View.GONE);

        if(playerData == null)
        {
            return;
        }

        if(playerData.getPlayerType() == 2)
        {
            return;
        }

        if(playerData.isKbo())
        {
            return;
        }

        if(playerData.isSimpleMode())
        {
            return;
        }

        leftLayout.setVisibility(View.VISIBLE);
        setGroupEnabledState(leftLayout, playerData.isLeftButtonEnabled());
    }

    /**
     * Labels are toggled only when at least one of the time-shift, left or next layouts is
     * visible. Wide screens hide every text label so only icons remain; other screens show all of
     * them.
     */
    @Override
    public void updateTextVisibility()
    {
        if(!isControlsVisible())
        {
            return;
        }

        if(DpUtils.isWideScreen(getContext()) == true)
        {
            if(infoText != null)
            {
                infoText.setVisibility(View.GONE);
            }
            if(extraText != null)
            {
                extraText.setVisibility(View.GONE);
            }

            if(playText != null)
            {
                playText.setVisibility(View.GONE);
            }

            if(repeatText != null)
            {
                repeatText.setVisibility(View.GONE);
            }

            if(endLabel != null)
            {
                endLabel.setVisibility(View.GONE);
            }

            if(subtitleText != null)
            {
                subtitleText.setVisibility(View.GONE);
            }

            if(speedText != null)
            {
                speedText.setVisibility(View.GONE);
            }

            if(audioCountText != null)
            {
                audioCountText.setVisibility(View.GONE);
            }
        }
        else
        {
            if(infoText != null)
            {
                infoText.setVisibility(View.VISIBLE);
            }
            if(extraText != null)
            {
                extraText.setVisibility(View.VISIBLE);
            }

            if(playText != null)
            {
                playText.setVisibility(View.VISIBLE);
            }

            if(repeatText != null)
            {
                repeatText.setVisibility(View.VISIBLE);
            }

            if(endLabel != null)
            {
                endLabel.setVisibility(View.VISIBLE);
            }

            if(subtitleText != null)
            {
                subtitleText.setVisibility(View.VISIBLE);
            }

            if(speedText != null)
            {
                speedText.setVisibility(View.VISIBLE);
            }

            if(audioCountText != null)
            {
                audioCountText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the buffered amount as secondary progress, in seconds like the main progress. It needs
     * the max to be set first and skips live and time shift. QUICK_VOD uses the live duration;
     * other content uses the player's buffered position. Example: 45,500 ms buffered becomes 45
     * after integer division.
     */
    private void updateSecondaryProgress()
    {
        if(seekbar == null)
        {
            TvingLog.w("SeekBar not initialized");
            return;
        }

        if(isSeekMaxSet == false)
        {
            TvingLog.w("SeekBar max not initialized");
            return;
        }

        PlayerData.CONTENT_TYPE contentType = playerData.getContentType();

        if(contentType == PlayerData.CONTENT_TYPE.LIVE ||
                contentType == PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            TvingLog.w("Buffered position not displayed on Live or Time Shift contents");
            return;
        }

        // QUICK_VOD uses the live duration as its fill; a zero or negative value clears the fill.
        if(contentType == PlayerData.CONTENT_TYPE.QUICK_VOD)
        {
            int liveDuration = playerController.getLiveDuration();
            if(liveDuration > 0)
            {
                setSeekbarSecondaryProgress(liveDuration / 1000);
            }
            else
            {
                setSeekbarSecondaryProgress(0);
            }
            return;
        }

        int bufferPosition = playerController.getBufferedPosition();
        setSeekbarSecondaryProgress(bufferPosition / 1000);
    }

    /**
     * Seek option row: hidden in simple mode, otherwise visible only for KBO content. It is
     * enabled only when options are on and the content is not time shift, and dimmed to 40% when
     * disabled.
     */
    private void updateOptionButton()
    {
        if(playerData == null)
        {
            return;
        }

        if(seekOptionLayout == null)
        {
            return;
        }

        if(playerData.isSimpleMode())
        {
            seekOptionLayout.setVisibility(View.GONE);
            return;
        }

        boolean isSeekBarDisabled = playerData.isOptionEnabled();

        // 타임시프트 콘텐츠가 아닐 경우에만 활성화
        if(isSeekBarDisabled == true &&
                playerData.getContentType() != PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            isSeekBarDisabled = true;
        }
        else
        {
            isSeekBarDisabled = false;
        }

        // Visibility and enablement are decided separately, so non-KBO content leaves the row
        // hidden whatever its enabled state.
        seekOptionLayout.setVisibility(playerData.isKbo() ?
                View.VISIBLE : View.GONE);
        seekOptionLayout.setEnabled(isSeekBarDisabled);
        seekOptionLayout.setAlpha(isSeekBarDisabled ? 1.0f : 0.4f);
    }

    // 타임시프트 시크 보정
    private int convertTimeShiftSeek(int seekTo)
    {
        // Turns a requested bar position, in ms from the window start, into a distance back from
        // the window end. It clamps that distance, moves the bar to match and notifies the
        // time-shift listener; without both window dates the input is returned unchanged. Example:
        // a 2-hour window (seekMax 7,200,000) and seekTo 7,000,000 give adjustedSeekTo 200,000 and
        // bar progress 7000. They also send onTimeShiftSeekComplete with −200,000 and return
        // 200,000.
        Date startDate = playerData.getStartTime();  // 타임쉬프트 시작 시간
        Date endDate = playerData.getTimeShiftEndDate();  // 타임쉬프트 종료 시간
        if(startDate != null && endDate != null)
        {
            // Window length in milliseconds; adjustedSeekTo is how far the target lies before the
            // window end.
            int seekMax = (int) (endDate.getTime() - startDate.getTime());
            // endDate - seekTo
            int adjustedSeekTo = seekMax - seekTo;
            TvingLog.d("seekMax : " + seekMax);
            TvingLog.d("current seek position : " +
                    getSeekbarProgress());

            OnTimeShiftEventListener listener =
                    playerController.getOnTimeShiftEventListener();
            // Allowed look-back in ms, from the recorded duration in minutes (120 when unset): 120
            // × 60 × 1000 = 7,200,000.
            int limitMs = getTimeShiftDurationInMinutes() * 60 * 1000;
            Date seekToDate;
            // The limit test runs first, so any target further back than the allowed look-back is
            // pinned to exactly limitMs before the end. This includes a negative seekTo that also
            // exceeds the limit. In that case the notice message is sent instead of a
            // seek-complete event.
            if(limitMs < adjustedSeekTo)
            {
                seekToDate = new Date(endDate.getTime() - limitMs);
                setSeekbarProgress((seekMax - limitMs) / 1000);

                if(listener != null)
                {
                    listener.onTimeShiftMessage(getContext().getString(R.string.time_shift_notice));
                }
            }
            else if(seekTo < 0)
            {
                // A negative target snaps to the window start with the bar at 0. adjustedSeekTo
                // stays above seekMax and is still stored and returned.
                seekToDate = new Date(playerData.getStartTime().getTime());
                setSeekbarProgress(0);
            }
            else if(seekTo > seekMax)
            {
                seekToDate = new Date(endDate.getTime());
                // seekMax is in milliseconds, so it is converted to seconds like the other branches.
                setSeekbarProgress(seekMax / 1000);
            }
            else
            {
                boolean isLiveReturn = false;
                // Targets less than 2000 ms after the window start send the notice message instead
                // of a seek-complete event.
                if(seekTo < 2000)
                {
                    isLiveReturn = true;
                }
                seekToDate = new Date(endDate.getTime() - adjustedSeekTo);
                setSeekbarProgress(seekTo / 1000);

                if(listener != null)
                {
                    if(isLiveReturn == true)
                    {
                        listener.onTimeShiftMessage(getContext().getString(R.string.time_shift_notice));
                    }
                    else
                    {
                        listener.onTimeShiftSeekComplete(seekToDate, adjustedSeekTo * -1);
                    }
                }
            }

            // Recorded for progressInTimeShift, which compares it with the player's position to
            // decide whether to recompute the saved position date.
            timeShiftOffset = adjustedSeekTo;
            TvingLog.d("seekToDate : " + seekToDate);
            TvingLog.d("timeShiftSeekOffset : " + playerData.getTimeShiftSeekOffset());
            TvingLog.d("seekTo : " + seekTo);
            TvingLog.d("adjustedSeekTo : " + adjustedSeekTo);

            // The return value is the back-from-end distance, not the bar position passed in.
            seekTo = adjustedSeekTo;
        }

        return seekTo;
    }

    /**
     * Sizes the bar to the program's start-to-end length in seconds and arms both live callbacks;
     * without both dates nothing changes. Example: a start and end 3,600,000 ms apart give a max
     * of 3600.
     */
    private void initLiveProgress()
    {
        int totalTime;
        Date startDate = playerData.getStartTime();
        Date endDate = playerData.getEndTime();
        if(startDate == null ||
                endDate == null)
        {
            return;
        }

        long duration = endDate.getTime() - startDate.getTime();
        if(duration != 0)
        {
            totalTime = (int) (duration / 1000);
        }
        else
        {
            totalTime = 0;
        }

        TvingLog.d("totalTime:" + totalTime);
        // Live content shows no remaining-time text.
        endTimeText.setText("");
        setSeekbarMax(totalTime);

        // Arms the next-program and program-end callbacks. The threshold is in elapsed program
        // seconds, the same unit as the progress computed in updateLiveProgress.
        nextProgramProgress = calcLiveEpgUpdateTime();
        nextProgramPending = true;
        programEndPending = true;
    }

    /**
     * Rebuilds the time-shift window as the last recorded-duration minutes ending now and stores
     * both ends in playerData. It then sets the bar max in seconds and places the thumb at the
     * current position. Example: 120 minutes give a max of 7200, and a position 300 s behind now
     * gives progress 6900.
     */
    private void initTimeShiftProgress()
    {
        Date endTime = new Date();

        // 전체 기간 계산 (분), 값이 없을 경우 기본 2시간
        int recordedDuration = playerData.getTimeShiftRecodedDuration();
        // A zero or negative duration falls back to 120 minutes, matching
        // getTimeShiftDurationInMinutes.
        if(recordedDuration <= 0) recordedDuration = 120;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endTime);
        calendar.add(Calendar.MINUTE, -recordedDuration);
        Date startTime = calendar.getTime();
        playerData.setStartTime(startTime);
        playerData.setTimeShiftEndDate(endTime);

        int seekbarMax = 0;
        if(startTime != null)
        {
            // 타임시프트 총 기간 (분)
            TvingLog.d("timeShiftRecodedDuration : " + recordedDuration);
            // Seekbar max (초)
            seekbarMax = (int) ((endTime.getTime() - startTime.getTime()) / 1000);
        }
        TvingLog.d("seekbarMax : " + seekbarMax);
        setSeekbarMax(seekbarMax);

        // Reuses a position date saved earlier by progressInTimeShift. Otherwise it is derived
        // from player position plus seek offset when both are positive, or taken as now, which
        // puts the thumb at the max.
        Date curPositionDate = playerData.getTimeShiftCurrentPositionDate();
        if(curPositionDate == null)
        {
            TvingLog.d("create new curVideoPositionDate!!");
            TvingLog.d("mPlayerLayout.getCurrentPosition() : " + playerController.getCurrentPosition());
            TvingLog.d("mPlayerData.getTimeShiftSeekOffset() : " + playerData.getTimeShiftSeekOffset());
            if(playerController.getCurrentPosition() > 0 && playerData.getTimeShiftSeekOffset() > 0)
            {
                curPositionDate = new Date(playerController.getCurrentPosition() +
                        playerData.getTimeShiftSeekOffset());
            }
            else
            {
                curPositionDate = new Date();
            }
        }
        else
        {
            TvingLog.d("curVideoPositionDate is already exist " + curPositionDate);
        }
        TvingLog.d("curVideoPositionDate : " + curPositionDate);

        // Update seekbar progress to current position
        long diffTime = (endTime.getTime() - curPositionDate.getTime()) / 1000;
        // diffTime is the number of seconds the position lies behind the window end, so progress
        // counts back from the max.
        setSeekbarProgress(seekbarMax - (int) diffTime);

        // The end-time text is filled but then hidden for time shift; onViewModeChanged makes it
        // visible again for other content.
        endTimeText.setText(hourMinuteSecondFormat.format(diffTime));
        if(endTimeText != null)
        {
            endTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Fires onLiveProgramEnd once the server-corrected clock is more than 5000 ms past the program
     * end. Example: with an end of E ms, the callback fires on the first tick where now minus
     * timeDiff exceeds E + 5000.
     */
    private void checkLiveProgramEnd()
    {
        long endTime = playerData.getEndTime().getTime();
        long curTime = System.currentTimeMillis() -
                playerData.getTimeDiff();

        // 현재 방송 종료 콜백
        if(programEndPending == true &&
                ((curTime - 5000) > endTime))
        {
            // Cleared before the listener is called, so each arming yields at most one callback.
            programEndPending = false;

            TvingLog.d("-- invoke callback program end");
            OnLiveProgramEndListener listener =
                    playerController.getOnLiveProgramEndListener();
            if(listener != null)
            {
                listener.onLiveProgramEnd();
            }
        }
    }

    /**
     * Fires onLiveProgramUpdate once, when progress in seconds passes nextProgramProgress. Zeroing
     * the threshold keeps the check off until the next arming.
     */
    private void checkNextProgramUpdate(int progress)
    {
        if(nextProgramPending == true &&
                nextProgramProgress > 0 &&
                progress > nextProgramProgress)
        {
            TvingLog.d("-- invoke callback next program update");
            nextProgramPending = false;
            nextProgramProgress = 0;

            OnLiveProgramUpdateListener listener =
                    playerController.getOnLiveProgramUpdateListener();
            if(listener != null)
            {
                listener.onLiveProgramUpdate();
            }
        }
    }

    /**
     * Gates seeks from fast-forward and rewind. It always returns true outside time shift; in time
     * shift it returns false when the target is exactly 0 or the bar max.
     */
    private boolean shouldUpdateSeekbar(int progress)
    {
        if(playerData.getContentType() != PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            return true;
        }

        if(playerData == null ||
                progress == 0 ||
                seekbar == null ||
                progress == seekbar.getMax())
        {
            return false;
        }

        return true;
    }

    /**
     * Live progress is the server-corrected wall clock minus the program start, in seconds; the
     * elapsed milliseconds are narrowed to int before dividing. Example: 754,900 ms after the
     * start gives progress 754. Both live callbacks are then checked on each tick.
     */
    private void updateLiveProgress()
    {
        Date startDate = playerData.getStartTime();
        int progress = (int) (System.currentTimeMillis() -
                playerData.getTimeDiff() -
                startDate.getTime()) / 1000;
        setSeekbarProgress(progress);

        checkNextProgramUpdate(progress);
        checkLiveProgramEnd();
    }

    /**
     * Places KBO markers on the bar in seconds: first each time point, then the start point
     * appended last, with its index handed to the seek bar. It quits early when data is missing,
     * when the bar is not in KBO mode, or when the media time difference is negative.
     */
    private void updateKboPoints()
    {
        if(playerData == null)
        {
            return;
        }

        if(playerData.isKbo() == false)
        {
            return;
        }

        if(seekbar.getKbo() == false)
        {
            return;
        }

        KboTimeInfo kboInfo = playerData.getKboTimeInfo();
        if(kboInfo == null)
        {
            return;
        }

        long timeDiff = getLiveTimeDiffFromMedia();
        if(timeDiff < 0)
        {
            return;
        }

        long curTime = System.currentTimeMillis() - playerData.getTimeDiff();
        int seekbarMax = getSeekbarMax();

        // One marker per time point, in the order the KBO info returns them.
        List<Integer> kboList = new ArrayList<>();
        List<Long> startList = kboInfo.getTimePoints();
        for(Long start : startList)
        {
            int seekbarPos = calcKboPosition(curTime, timeDiff, start, seekbarMax);
            kboList.add(seekbarPos);
        }

        // Without a start point the bar's points are cleared first, and the list of time points is
        // still applied afterwards.
        Long startPoint = kboInfo.getStartPoint();
        if(startPoint != null)
        {
            int seekbarPos = calcKboPosition(curTime, timeDiff, startPoint, seekbarMax);
            kboList.add(seekbarPos);
            seekbar.setKboStartPointIndex(kboList.size() - 1);
        }
        else
        {
            seekbar.clearKboPoints();
        }

        seekbar.setKboPoints(kboList);
    }

    /**
     * Maps the bar fraction onto the player duration to give a formatted time for the thumbnail
     * preview. Example: progress 30 of max 120 with a 600,000 ms duration gives 600 × 0.25 = 150
     * s. Returns an empty string when there is no seek bar.
     */
    private String getCurrentTimeText()
    {
        if(seekbar != null)
        {
            float progress = (float) seekbar.getProgress() / seekbar.getMax();
            return Util.convertSec2FormattedPlayTimeText((int) (playerController.getDuration() / 1000.0 * progress),
                    playerData.getContentType());
        }

        return "";
    }

    /**
     * Copies code, name, URL and label into the subtitle language type; a null track maps to null.
     */
    private SubtitleLanguages.SubtitleLanguage convertSubtitleLanguage(SubtitleTrack subtitle)
    {
        if(subtitle == null)
        {
            return null;
        }

        SubtitleLanguages.SubtitleLanguage oldSubtitle = new SubtitleLanguages.SubtitleLanguage();
        oldSubtitle.setCode(subtitle.getCode());
        oldSubtitle.setName(subtitle.getName());
        oldSubtitle.setUrl(subtitle.getUrl());
        oldSubtitle.setLabel(subtitle.getLabel());
        return oldSubtitle;
    }

    /**
     * Builds a fresh SubtitleLanguages from the controller's tracks on each call. Its language
     * list is replaced only when there is at least one track; otherwise callers see the object's
     * initial list.
     */
    private SubtitleLanguages getSubtitleLanguages()
    {
        SubtitleLanguages subtitleLanguages = new SubtitleLanguages();
        List<SubtitleTrack> subtitles = Collections.emptyList();
        if(playerController != null)
        {
            subtitles = playerController.getSubtitleLanguage();
        }
        // A null track adds a null entry, since convertSubtitleLanguage returns null for it.
        if(!subtitles.isEmpty())
        {
            subtitleLanguages.setLanguages(new ArrayList<>());
            for(SubtitleTrack subtitle : subtitles)
            {
                subtitleLanguages.getLanguages().add(convertSubtitleLanguage(subtitle));
            }
        }

        return subtitleLanguages;
    }

    /**
     * Reserves width for the end-time text according to the content length. Duration tiers in
     * seconds are 3600 and above, 600 and above, and the rest, each with a mini-view and an
     * other-view value in dp. Example: 2,700,000 ms is 2700 s, the middle tier, so 35 dp in mini
     * view and 40 dp otherwise.
     */
    private void updateTimeTextMinWidth(PlayerData.CONTENT_TYPE type,
                                        PlayerData.UI_TYPE uiType)
    {
        // 콘텐츠 재생 시간이 1시간 이상이거나 10분 이상일 경우 Text Width를 조금씩 늘려줌
        if(endTimeText == null ||
                playerData == null ||
                playerData.getDuration() == 0)
        {
            return;
        }

        // Live, TvingTV - min-width 설정 X
        if(type == PlayerData.CONTENT_TYPE.LIVE ||
                type == PlayerData.CONTENT_TYPE.TVING_TV)
        {
            // Live and TVING_TV show no end time, so the minimum width is removed.
            endTimeText.setMinWidth(0);
        }
        else
        {
            if((playerData.getDuration() / 1000) >= 60 * 60)
            {
                float minWidth = uiType == PlayerData.UI_TYPE.MINIVIEW ? 44.0f : 48.0f;
                endTimeText.setMinWidth((int) DpUtils.dpToPx(getContext(), minWidth));
            }
            else if((playerData.getDuration() / 1000) >= 60 * 10)
            {
                float minWidth = uiType == PlayerData.UI_TYPE.MINIVIEW ? 35.0f : 40.0f;
                endTimeText.setMinWidth((int) DpUtils.dpToPx(getContext(), minWidth));
            }
            else
            {
                float minWidth = uiType == PlayerData.UI_TYPE.MINIVIEW ? 30.0f : 36.0f;
                endTimeText.setMinWidth((int) DpUtils.dpToPx(getContext(), minWidth));
            }
        }
    }

    /**
     * 11 dp text in mini view and 12 dp in full view; other UI types are left alone.
     * onViewModeChanged later overrides this size for both mini and full view.
     */
    private void updateTextSizeByType(PlayerData.UI_TYPE uiType)
    {
        // 텍스트 크기 갱신
        switch(uiType)
        {
            case MINIVIEW:
            {
                endTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
            break;
            case FULLVIEW:
            {
                endTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Mini-view indicator: the live or time-shift drawable; other content types keep the current
     * image.
     */
    private void updateTimeShiftIcon(PlayerData.CONTENT_TYPE type,
                                     ImageView imageView)
    {
        if(imageView == null)
        {
            TvingLog.w("-- view is null");
            return;
        }

        if(type == PlayerData.CONTENT_TYPE.LIVE)
        {
            imageView.setImageResource(R.drawable.ic_live);
        }
        else if(type == PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            imageView.setImageResource(R.drawable.ic_time_shift);
        }
    }

    /**
     * Chooses between the full-view time-shift button and the mini-view icon, and non-live,
     * non-time-shift content hides both. With time-shift support, full view enables the button and
     * mini view shows the icon; without it, full view dims and disables the button and mini view
     * hides both. Full view changes only the button's enablement, never its visibility.
     */
    private void updateTimeShiftVisibility(PlayerData.CONTENT_TYPE contentType,
                                           PlayerData.UI_TYPE uiType)
    {
        if(contentType != PlayerData.CONTENT_TYPE.LIVE &&
                contentType != PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            // 라이브 또는 타임시프트 수신 중이 아닐 경우
            setViewVisibility(timeShiftIcon, View.GONE);
            setViewVisibility(timeShiftLayout, View.GONE);
            return;
        }

        // playerData is checked only after the content type, which the caller passes in.
        if(playerData == null)
        {
            setViewVisibility(timeShiftIcon, View.GONE);
            setViewVisibility(timeShiftLayout, View.GONE);
            return;
        }

        if(playerData.isSupportTimeShift())
        {
            TvingLog.d("is support time shift : true");
            if(uiType == PlayerData.UI_TYPE.FULLVIEW)
            {
                // Full view
                setFullTimeShiftEnabled(true);
                setViewVisibility(timeShiftIcon, View.GONE);
            }
            else
            {
                // Mini view
                setViewVisibility(timeShiftIcon, View.VISIBLE);
                setViewVisibility(timeShiftLayout, View.GONE);
            }
        }
        else
        {
            if(uiType == PlayerData.UI_TYPE.FULLVIEW)
            {
                // Full view
                setFullTimeShiftEnabled(false);
                setViewVisibility(timeShiftIcon, View.GONE);
            }
            else
            {
                // Mini view
                setViewVisibility(timeShiftIcon, View.GONE);
                setViewVisibility(timeShiftLayout, View.GONE);
            }
        }
    }

    /**
     * Full-view counterpart of updateTimeShiftIcon, applied to the status icon.
     */
    private void updateStatusIcon(PlayerData.CONTENT_TYPE type,
                                  ImageView view)
    {
        if(view == null)
        {
            TvingLog.w("-- view is null");
            return;
        }

        if(type == PlayerData.CONTENT_TYPE.LIVE)
        {
            view.setImageResource(R.drawable.ic_live);
        }
        else if(type == PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            view.setImageResource(R.drawable.ic_time_shift);
        }
    }

    /**
     * Positions the channel logo and time text for the UI type and loads the logo. The block is
     * hidden while the toolbar is locked, for time shift, or when the logo is not to be shown. A
     * UI type other than full or mini returns without changing visibility.
     */
    public void updateThumbLayout()
    {
        if(playerData == null ||
                timeContainer == null ||
                timeIcon == null ||
                timeText == null)
        {
            return;
        }

        if(toolbarController.isLocked() ||
                playerData.getContentType() == PlayerData.CONTENT_TYPE.TIME_SHIFT ||
                playerData.isLogoVisible() == false)
        {
            timeContainer.setVisibility(View.GONE);
            return;
        }

        if(playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW)
        {
            // The cast requires timeContainer's parent to be a ConstraintLayout. Simple mode sets
            // a 14 dp left margin and no bottom margin.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                    timeContainer.getLayoutParams();
            if(playerData.isSimpleMode())
            {
                params.setMargins((int) DpUtils.dpToPx(getContext(), 14f),
                        0,
                        0,
                        (int) DpUtils.dpToPx(getContext(), 0f));
            }
            else
            {
                params.setMargins((int) DpUtils.dpToPx(getContext(), 44f),
                        0,
                        0,
                        (int) DpUtils.dpToPx(getContext(), 15f));
            }

            timeContainer.setLayoutParams(params);
            timeIcon.setMaxHeight((int) DpUtils.dpToPx(getContext(), 26f));

            // timeText's parent must also be a ConstraintLayout for this cast.
            params = (ConstraintLayout.LayoutParams) timeText.getLayoutParams();
            params.setMargins((int) DpUtils.dpToPx(getContext(), 6f),
                    0,
                    0,
                    0);
            timeText.setLayoutParams(params);
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    14);
        }
        else if(playerData.getUiType() == PlayerData.UI_TYPE.MINIVIEW)
        {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                    timeContainer.getLayoutParams();
            params.setMargins((int) DpUtils.dpToPx(getContext(), 16f),
                    0,
                    0,
                    (int) DpUtils.dpToPx(getContext(), 0f));
            timeContainer.setLayoutParams(params);
            timeIcon.setMaxHeight((int) DpUtils.dpToPx(getContext(), 22f));

            params = (ConstraintLayout.LayoutParams) timeText.getLayoutParams();
            params.setMargins((int) DpUtils.dpToPx(getContext(), 4f),
                    0,
                    0,
                    0);
            timeText.setLayoutParams(params);
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    12);
        }
        else
        {
            return;
        }

        // Image is loaded only while the activity is alive
        if(getContext() instanceof Activity &&
                !((Activity) getContext()).isDestroyed())
        {
            // Glide refuses to start a load for a destroyed activity, which is why this call is
            // guarded.
            Glide.with(timeIcon).load(playerData.getLogoUrl()).into(timeIcon);
        }

        timeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes every button group from playerData. updateNextButtonState reads playerData without
     * a null check, so playerData must be set before this runs.
     */
    private void updateAllControls()
    {
        updateOverlayButton();
        updateNextButtonState();
        updateSideButtons();
        updateOptionButton();
        updateSettingButton();
    }

    /**
     * Returns the elapsed-program second at which the next-program refresh should fire, spread by
     * a random divisor. The offset before the end is 5 minutes, or the actual remaining time when
     * less than 5 minutes are left, divided by the random value. Returns 0, which turns the check
     * off, when playerData or either date is missing.
     */
    private int calcLiveEpgUpdateTime()
    {
        if(playerData == null)
        {
            return 0;
        }

        Date endTime = playerData.getEndTime();
        Date startTime = playerData.getStartTime();
        if(endTime == null ||
                startTime == null)
        {
            return 0;
        }

        TvingLog.d("calcLiveEPGUpdateProgressTime()");

        long curTime = System.currentTimeMillis() -
                playerData.getTimeDiff();
        long startMs = startTime.getTime();
        long endMs = endTime.getTime();
        long remainingTime = endMs - curTime;

        TvingLog.d("cur time : " + curTime);
        TvingLog.d("end time : " + endMs);
        TvingLog.d("diff : " + remainingTime);

        // 1 ~ 9 사이의 랜덤 값으로 갱신 시점을 분산
        SecureRandom r = new SecureRandom();
        // nextInt(9) yields 0 to 8, so random is 1 to 9 and never zero, which keeps the divisions
        // below safe.
        int random = r.nextInt(9) + 1;
        TvingLog.d("random : " + random);

        int nextUpdateSec;
        // Example: a 3600 s program with over 5 minutes left and random 3 gives (3,600,000 −
        // 300,000 / 3) / 1000 = 3500, 100 s before the end. With 120,000 ms left and random 4 it
        // gives (3,600,000 − 30,000) / 1000 = 3570.
        if(remainingTime < 5 * 60 * 1000)
        { //남은시간이 5분미만인경우
            nextUpdateSec = (int) (((endMs - startMs) -
                    (remainingTime / random)
            ) / 1000);
        }
        else
        {
            //남은시간이 5분이상일경우
            nextUpdateSec = (int) (((endMs - startMs) -
                    ((5 * 60 * 1000) / random)
            ) / 1000);
        }
        TvingLog.d("update progress time : " + nextUpdateSec);
        TvingLog.d("seekbar max : " + seekbar.getMax());
        return nextUpdateSec;
    }

    /**
     * While paused, only KBO markers are refreshed, and only for time shift.
     */
    private void updateTimeShiftPaused()
    {
        if(playerData.getContentType() == PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            progressInTimeShiftPaused();
        }
    }

    /**
     * Sets the middle toolbar from a time-shift bar position. At or below 0 the play controls show
     * but the toolbar is disabled; at or above max the play controls hide and the toolbar stays
     * enabled; in between both are on. Nothing happens outside time shift or without a toolbar
     * controller.
     */
    private void updateTimeShiftControls(int progress,
                                         int max)
    {
        if(playerData == null ||
                playerData.getContentType() != PlayerData.CONTENT_TYPE.TIME_SHIFT ||
                toolbarController == null)
        {
            return;
        }

        if(progress <= 0)
        {
            toolbarController.setMiddlePlayControlVisible(true);
            toolbarController.setMiddleToolbarEnabled(false);
        }
        else if(progress >= max)
        {
            toolbarController.setMiddlePlayControlVisible(false);
            toolbarController.setMiddleToolbarEnabled(true);
        }
        else
        {
            toolbarController.setMiddlePlayControlVisible(true);
            toolbarController.setMiddleToolbarEnabled(true);
        }
    }

    /**
     * Recorded duration in minutes, 120 when unset, zero or negative.
     */
    private int getTimeShiftDurationInMinutes()
    {
        int timeShiftLimit = playerData.getTimeShiftRecodedDuration();
        return timeShiftLimit <= 0 ? 120 : timeShiftLimit;
    }

    /**
     * QUICK_VOD takes its length from playerData, other content from the player; both values are
     * in ms.
     */
    private int getContentDuration(PlayerData.CONTENT_TYPE contentType)
    {
        if(contentType == PlayerData.CONTENT_TYPE.QUICK_VOD)
        {
            return playerData.getDuration();
        }
        else
        {
            return playerController.getDuration();
        }
    }

    /**
     * Converts an absolute time in ms into a bar position in seconds counted back from the max.
     * Example: a point 600,000 ms before the corrected now, with a timeDiff of 30,000 and max
     * 7200, gives (−630,000 / 1000) + 7200 = 6570. Integer division truncates toward zero.
     */
    private int calcKboPosition(long curTime,
                                long timeDiff,
                                long timeInMs,
                                int max)
    {
        return ((int) ((timeInMs - curTime - timeDiff) / 1000)) + max;
    }

    /**
     * True when any of the time-shift, left or next layouts is visible; updateTextVisibility uses
     * this as its gate.
     */
    private boolean isControlsVisible()
    {
        if(timeShiftLayout != null &&
                timeShiftLayout.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        if(leftLayout != null &&
                leftLayout.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        if(nextLayout != null &&
                nextLayout.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        return false;
    }

    /**
     * Dispatches one playback tick by content type. Only SHORTCLIP can return true, meaning its
     * logical end was reached and playback was finished. LIVE, TIME_SHIFT and TVING_TV have their
     * own progress methods; every other type uses progressInVod.
     */
    private boolean updateProgressByContent()
    {
        PlayerData.CONTENT_TYPE contentType = playerData.getContentType();
        if(contentType == PlayerData.CONTENT_TYPE.LIVE)
        {
            updateLiveProgress();
        }
        else if(contentType == PlayerData.CONTENT_TYPE.SHORTCLIP)
        {
            progressInVod();
            return checkLogicalClipEnd();
        }
        else if(contentType == PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            progressInTimeShift();
        }
        else if(contentType == PlayerData.CONTENT_TYPE.TVING_TV)
        {
            progressInTvingTv();
        }
        else
        {
            progressInVod();
        }

        return false;
    }

    /**
     * Progress changes update the time text, the thumbnail preview and the external listener. A
     * drag pauses playback and freezes automatic progress; releasing it seeks and resumes.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onProgressChanged(SeekBar seekBar,
                                      int progress,
                                      boolean fromUser)
        {
            // Live and TVING_TV skip the time text entirely; the thumbnail and listener steps
            // below still run for them.
            PlayerData.CONTENT_TYPE contentType = playerData.getContentType();
            if(contentType != PlayerData.CONTENT_TYPE.LIVE &&
                    contentType != PlayerData.CONTENT_TYPE.TVING_TV)
            {
                String timeText = "";
                if(contentType == PlayerData.CONTENT_TYPE.TIME_SHIFT)
                {
                    if(playerData.getTimeShiftEndDate() != null)
                    {
                        // Bar max converted to ms. The label is the distance from the window end,
                        // (seekMax − (progress × 1000 + clip start)) / 1000 seconds, shown with a
                        // leading minus. Example: max 7200 and progress 6900 with no clip start
                        // give 300,000 ms, formatted as minus 300 s.
                        int seekMax = getSeekbarMax() *
                                1000;
                        TvingLog.d("reversePosition : " +
                                (seekMax - progress) * 1000);

                        // 타임시프트는 보여주는 시간이 endDate - seekTo 만큼의 시간이어서
                        // 역으로 계산해서 지정해준다.
                        timeText = "-" + Util.convertSec2FormattedPlayTimeText(Math.abs((seekMax - (seekBar.getProgress() *
                                1000 +
                                (int) playerData.getLogicalClipStartTime()
                        )) * -1 / 1000), playerData.getContentType());

                        // Only user drags update the middle controls and the seek point bubble;
                        // programmatic progress changes do not.
                        if(fromUser)
                        {
                            updateTimeShiftControls(progress,
                                    getSeekbarMax());
                            if(toolbarController != null &&
                                    !TextUtils.isEmpty(timeText))
                            {
                                toolbarController.showSeekPoint(timeText);
                            }
                        }
                    }
                }
                else if(playerController != null &&
                        playerData != null)
                {
                    // Remaining time is the content length in seconds minus progress. Example:
                    // 600,000 ms and progress 150 give 450.
                    timeText = Util.convertSec2FormattedPlayTimeText(getContentDuration(contentType) / 1000 - progress,
                            contentType);

                    endTimeText.setText(timeText);
                }

                if(seekbar != null)
                {
                    seekbar.setTimeText(timeText);
                }
            }

            // The preview follows the drag: full view uses the second thumbnail view and other
            // views the first. The middle toolbar fades out while a preview is shown.
            if(fromUser)
            {
                if(playerData != null &&
                        playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW)
                {
                    if(secondThumbnailView != null &&
                            secondThumbnailView.hasSubtitle())
                    {
                        secondThumbnailView.updateForProgress(seekBar,
                                playerData,
                                getCurrentTimeText()
                        );

                        if(toolbarController != null)
                        {
                            toolbarController.setMiddleAlpha(0f);
                        }
                    }
                }
                else
                {
                    if(thumbnailView != null &&
                            thumbnailView.hasSubtitle())
                    {
                        thumbnailView.updateForProgress(seekBar,
                                playerData,
                                getCurrentTimeText()
                        );

                        if(toolbarController != null)
                        {
                            toolbarController.setMiddleAlpha(0f);
                        }
                    }
                }
            }

            // Every change is forwarded to the controller's listener, when one is set, after the
            // local handling.
            if(playerController != null)
            {
                SeekBar.OnSeekBarChangeListener listener =
                        playerController.getOnSeekBarChangeListener();
                if(listener != null)
                {
                    listener.onProgressChanged(seekBar,
                            progress,
                            fromUser);
                }
            }

            // The custom seek bar receives the progress on every change, including programmatic
            // ones.
            if(seekbar != null)
            {
                seekbar.setCurrentProgress(progress);
            }
        }

        // At the start of a drag, isSeeking stops playback ticks from moving the thumb and the
        // starting progress is kept for getLiveTimeDiffFromMedia. The auto-hide timer is then
        // cancelled, the top bar hidden and the player paused before the external listener is
        // told.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            TvingLog.d("onStartTrackingTouch()");
            isSeeking = true;
            pendingSeekProgress = seekBar.getProgress();
            if(seekbar != null)
            {
                seekbar.setTimeTextBoxVisible(true);
            }
            // toolbarController must already be bound here, since it is called before any null
            // check.
            toolbarController.cancelHideToolBarDelayed();

            if(playerData != null &&
                    playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW)
            {
                if(secondThumbnailView != null &&
                        secondThumbnailView.hasSubtitle())
                {
                    secondThumbnailView.updateForProgress(seekBar,
                            playerData,
                            getCurrentTimeText()
                    );
                }

                // In full view the thumbnail container is made INVISIBLE, keeping its space, for
                // the drag, and shown again on release.
                if(thumbnailContainer != null)
                {
                    thumbnailContainer.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                if(thumbnailView != null &&
                        thumbnailView.hasSubtitle())
                {
                    thumbnailView.updateForProgress(seekBar,
                            playerData,
                            getCurrentTimeText()
                    );
                }
            }

            if(toolbarController != null)
            {
                toolbarController.setTopVisibleAll(false);
            }
            if(playerController != null)
            {
                playerController.pause();

                SeekBar.OnSeekBarChangeListener listener =
                        playerController.getOnSeekBarChangeListener();
                if(listener != null)
                {
                    listener.onStartTrackingTouch(seekBar);
                }
            }
            if(toolbarController != null)
            {
                toolbarController.setMiddleAlpha(0f);
            }
        }

        // At the end of a drag the toolbar is restored, then the bar's seconds are converted to a
        // player position in ms offset by the logical clip start. Example: progress 65 with a clip
        // start of 30,000 seeks to 95,000.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            TvingLog.d(">> onStopTrackingTouch()");

            toolbarController.hideToolBarDelayed();
            // isSeeking is cleared before seeking, so the next playback tick can move the thumb
            // again.
            isSeeking = false;
            pendingSeekProgress = 0;
            if(seekbar != null)
            {
                seekbar.setTimeTextBoxVisible(false);
            }

            if(toolbarController != null &&
                    toolbarController.isSeekPointVisible())
            {
                toolbarController.hideSeekPoint();
                toolbarController.setMiddleAlpha(1f);
            }

            // DMC 처리
            if(handleSeekOnDmcMode(seekBar.getProgress() * 1000 +
                    (int) playerData.getLogicalClipStartTime()))
            {
                // In DMC mode the method ends here. The local seek, resume, thumbnail hiding,
                // top-visibility restore and external stop callback below are then skipped.
                return;
            }

            //seek position
            int seekTo = seekBar.getProgress() * 1000 +
                    (int) playerData.getLogicalClipStartTime();
            // A paused player resumes with its stored resume info; a prepared player that is not
            // paused is told to play.
            playerController.seekTo(seekTo);
            if(playerController.isPaused())
            {
                playerController.resume(playerController.getPlayerData().getResumeInfo());
            }
            else if(playerController.isPrepared())
            {
                playerController.play();
            }
            if(thumbnailView != null &&
                    thumbnailView.hasSubtitle())
            {
                thumbnailView.hide();
            }

            if(secondThumbnailView != null &&
                    secondThumbnailView.hasSubtitle())
            {
                secondThumbnailView.hide();
            }

            if(playerData != null &&
                    playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW &&
                    thumbnailContainer != null)
            {
                // Undoes the INVISIBLE set when the drag started in full view.
                thumbnailContainer.setVisibility(View.VISIBLE);
            }

            if(toolbarController != null)
            {
                toolbarController.setTopVisibleAll(true);
            }
            if(toolbarController != null)
            {
                toolbarController.setMiddleAlpha(1f);
            }

            // The controller's listener hears about the stop last, after the player has been told
            // to seek.
            SeekBar.OnSeekBarChangeListener listener =
                    playerController.getOnSeekBarChangeListener();
            if(listener != null)
            {
                listener.onStopTrackingTouch(seekBar);
            }
        }
    };

    /**
     * Fast-forward and rewind hold automatic progress only outside time shift; in time shift the
     * bar keeps following playback.
     */
    private void setSeekHoldFlag()
    {
        if(playerData != null && playerData.getContentType() != PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            isSeeking = true;
        }
    }

    /**
     * Dims the full-view time-shift button to 40% and disables it, rather than hiding it.
     */
    private void setFullTimeShiftEnabled(boolean isEnabled)
    {
        if(timeShiftLayout != null)
        {
            timeShiftLayout.setAlpha(isEnabled ? 1f : .4f);
            timeShiftLayout.setEnabled(isEnabled);
        }
    }

    /**
     * KBO content is the only case that enables live seeking and KBO markers.
     */
    private boolean isLiveSeekEnabled()
    {
        return playerData != null && playerData.isKbo();
    }

    /**
     * Hides every side button group. Mini view calls it after updateAllControls has configured
     * them.
     */
    public void hideControls()
    {
        if(leftLayout != null)
        {
            leftLayout.setVisibility(View.GONE);
        }
        if(nextLayout != null)
        {
            nextLayout.setVisibility(View.GONE);
        }
        if(repeatLayout != null)
        {
            repeatLayout.setVisibility(View.GONE);
        }
        if(extraLayout != null)
        {
            extraLayout.setVisibility(View.GONE);
        }
        if(seekOptionLayout != null)
        {
            seekOptionLayout.setVisibility(View.GONE);
        }
        if(optionLayout != null)
        {
            optionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only player types 1 and 5 get the extra and repeat buttons. Each is visible outside simple
     * mode, enabled when its code is non-empty and dimmed to 40% otherwise. In simple mode the
     * method returns right after hiding the first of these layouts that exists, so the later steps
     * are skipped.
     */
    public void updateSideButtons()
    {
        if(playerData == null ||
                (playerData.getPlayerType() != 1 &&
                        playerData.getPlayerType() != 5))
        {
            return;
        }

        if(extraLayout != null)
        {
            if(playerData.isSimpleMode())
            {
                extraLayout.setVisibility(View.GONE);
                return;
            }

            extraLayout.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(playerData.getExtraCode()))
            {
                extraLayout.setAlpha(1.0f);
                extraLayout.setEnabled(true);
            }
            else
            {
                extraLayout.setAlpha(0.4f);
                extraLayout.setEnabled(false);
            }
        }

        if(repeatLayout != null)
        {
            if(playerData.isSimpleMode())
            {
                repeatLayout.setVisibility(View.GONE);
                return;
            }

            repeatLayout.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(playerData.getRepeatCode()))
            {
                repeatLayout.setAlpha(1.0f);
                repeatLayout.setEnabled(true);
            }
            else
            {
                repeatLayout.setAlpha(0.4f);
                repeatLayout.setEnabled(false);
            }
        }

        updateSubtitleButton();
    }

    /**
     * Applies the same rules as updateOptionButton to the option layout: hidden in simple mode,
     * visible only for KBO, and enabled only when options are on and the content is not time
     * shift.
     */
    public void updateSettingButton()
    {
        if(playerData == null)
        {
            return;
        }

        if(optionLayout == null)
        {
            return;
        }

        if(playerData.isSimpleMode())
        {
            optionLayout.setVisibility(View.GONE);
            return;
        }

        boolean isSeekBarDisabled = playerData.isOptionEnabled();

        // 타임시프트 콘텐츠가 아닐 경우에만 활성화
        if(isSeekBarDisabled == true &&
                playerData.getContentType() != PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            isSeekBarDisabled = true;
        }
        else
        {
            isSeekBarDisabled = false;
        }

        optionLayout.setVisibility(playerData.isKbo() ?
                View.VISIBLE : View.GONE);

        optionLayout.setEnabled(isSeekBarDisabled);
        optionLayout.setAlpha(isSeekBarDisabled ? 1.0f : 0.4f);
    }

    /**
     * A zero or negative count leaves the previous text in place.
     */
    public void setAudioCountText(int count)
    {
        if(count <= 0)
        {
            return;
        }
        ((TextView) findViewById(R.id.tv_audio_count)).setText(getContext().getString(R.string.audio_count_format,
                count));
    }

    /**
     * speed is in hundredths: 150 becomes 1.5 and 125 stays 1.25 under the #.## pattern. The view
     * is looked up on every call.
     */
    public void setPlaySpeedText(int speed)
    {
        ((TextView) findViewById(R.id.tv_speed)).setText(getContext().getString(R.string.play_speed_format,
                new DecimalFormat("#.##").format(speed / 100f)));
    }

    /**
     * Both subtitle icons show the off drawable when the selected code is NONE, or when there is
     * no controller, which counts as NONE. Otherwise both show the on drawable.
     */
    public void updateSubtitleIcons()
    {
        String subtitleCode = playerController != null ?
                playerController.getSelectedLanguageCode() : "NONE";

        if(subtitleIconLeft == null ||
                subtitleIconRight == null)
        {
            return;
        }

        if("NONE".equals(subtitleCode))
        {
            subtitleIconLeft.setImageResource(R.drawable.ic_subtitle_off);
            subtitleIconRight.setImageResource(R.drawable.ic_subtitle_off);
        }
        else
        {
            subtitleIconLeft.setImageResource(R.drawable.ic_subtitle_on);
            subtitleIconRight.setImageResource(R.drawable.ic_subtitle_on);
        }
    }

    /**
     * Prepares the bar for the current content. Live gets its program range, DMC mode gets a max
     * from the known duration with progress reset, TVING_TV arms the end callback, and time shift
     * switches the bar into time-shift mode and arms both live callbacks. The branches are tested
     * in that order, so DMC mode takes precedence over every type except live.
     */
    @Override
    public void updateContentInfo()
    {
        TvingLog.d(">> updateContentInfo()");
        if(playerData.getContentType() == PlayerData.CONTENT_TYPE.LIVE)
        {
            initLiveProgress();
        }
        else if(playerController.isDmcMode())
        {
            setSeekbarMax(playerData.getDuration() / 1000);
            setSeekbarProgress(0);
        }
        else if(playerData.getContentType() ==
                PlayerData.CONTENT_TYPE.TVING_TV)
        {
            programEndPending = true;
        }
        else if(playerData.getContentType() ==
                PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            // KBO time-shift content also puts the bar into KBO mode, which updateKboPoints
            // requires.
            seekbar.setTimeShiftMode(true);
            seekbar.setKbo(isLiveSeekEnabled());

            nextProgramProgress = calcLiveEpgUpdateTime();
            nextProgramPending = true;
            programEndPending = true;
        }

        if(playerData != null)
        {
            // Popup view hides the seek layout until a positive max has been set.
            if(seekLayout != null &&
                    seekLayout.getVisibility() == View.VISIBLE &&
                    playerData.getUiType() == PlayerData.UI_TYPE.POPUPVIEW &&
                    !isSeekMaxSet)
            {
                setSeekLayoutVisible(false);
            }
        }
    }

    /**
     * Picks the bar length in ms in priority order: the logical clip span when an end is set, else
     * the player duration, then playerData's duration for QUICK_VOD, then playerData's duration in
     * DMC mode. The max is set, in seconds, only for a positive result. Example: a clip from
     * 30,000 to 90,000 gives 60,000, a max of 60.
     */
    private void initSeekbarMax()
    {
        int totalTime = 0;
        long logicalStartTime = playerData.getLogicalClipStartTime();
        long logicalEndTime = playerData.getLogicalClipEndTime();
        TvingLog.d("logicalClipEndTime : " +
                logicalEndTime);
        if(logicalEndTime > 0)
        {
            totalTime = (int) (logicalEndTime -
                    logicalStartTime);
        }
        else
        {
            totalTime = playerController.getDuration();
        }

        if(totalTime <= 0)
        {
            if(playerData.getContentType() == PlayerData.CONTENT_TYPE.QUICK_VOD)
            {
                totalTime = playerData.getDuration();
            }
        }

        if(totalTime <= 0)
        {
            if(playerController.isDmcMode())
            {
                totalTime = playerData.getDuration();
            }
        }

        if(totalTime > 0)
        {
            setSeekbarMax(totalTime / 1000);
        }
    }

    /**
     * Copies each ad point's position onto the bar; a null or empty list leaves existing markers
     * unchanged.
     */
    private void setAdPoints()
    {
        List<Integer> adPointList = new ArrayList<>();
        List<AdPoint> adPoints = playerData.getAdPoints();
        if(adPoints != null &&
                adPoints.size() > 0)
        {
            for(AdPoint adPoint : adPoints)
            {
                adPointList.add(adPoint.getPosition());
            }
            seekbar.setAdPoints(adPointList);
        }
    }

    /**
     * VOD tick: skipped while seeking, and the first tick without a max sets the max and ad
     * points. Progress is the player position minus the clip start, in seconds. Example: position
     * 95,000 with a clip start of 30,000 gives 65.
     */
    private void progressInVod()
    {
        if(isSeeking)
        {
            return;
        }

        long logicalStartTime = playerData.getLogicalClipStartTime();
        if(!isSeekMaxSet)
        {
            initSeekbarMax();
            setAdPoints();
        }

        int currentPosition = playerController.getCurrentPosition();
        TvingLog.d("++ current position : " +
                currentPosition);
        int logicalSeekPosition = (int) (currentPosition -
                logicalStartTime);
        TvingLog.d("++ playerData.getLogicalClipStartTime() : " +
                logicalStartTime);
        TvingLog.d("++ position : " +
                logicalSeekPosition);
        // QUICK_VOD stops playback once the position passes playerData's duration.
        if(playerData.getContentType() == PlayerData.CONTENT_TYPE.QUICK_VOD &&
                logicalSeekPosition > playerData.getDuration())
        {
            playerController.pause();
            playerController.finishPlayback();
        }

        setSeekbarProgress(logicalSeekPosition / 1000);
    }

    /**
     * Computes the same clip-relative progress as VOD, plus a one-time end callback once the
     * position comes within 1000 ms of the total. Example: a total of 1,800,000 fires from
     * position 1,799,000. Unlike progressInVod, it runs while seeking and recomputes the total on
     * every tick.
     */
    private void progressInTvingTv()
    {
        long logicalStartTime = playerData.getLogicalClipStartTime();
        long logicalEndTime = playerData.getLogicalClipEndTime();
        int seekCurrentTotalTime = 0;
        if(logicalEndTime > 0)
        {
            seekCurrentTotalTime = (int) (logicalEndTime -
                    logicalStartTime);
        }
        else
        {
            seekCurrentTotalTime = playerController.getDuration();
        }

        if(seekCurrentTotalTime <= 0)
        {
            if(playerController.isDmcMode())
            {
                seekCurrentTotalTime = playerData.getDuration();
            }
        }

        if(!isSeekMaxSet)
        {
            // set tvingTV's total time
            if(seekCurrentTotalTime > 0)
            {
                setSeekbarMax(seekCurrentTotalTime / 1000);
            }

            setAdPoints();
        }

        int currentPosition = playerController.getCurrentPosition();
        TvingLog.d("++ current position : " +
                currentPosition);
        int logicalSeekPosition = (int) (currentPosition -
                logicalStartTime);
        TvingLog.d("++ playerData.getLogicalClipStartTime() : " +
                logicalStartTime);
        TvingLog.d("++ position : " +
                logicalSeekPosition);
        setSeekbarProgress(logicalSeekPosition / 1000);
        endTimeText.setText("");

        // Uses the same programEndPending flag as live, armed by updateContentInfo.
        if(programEndPending == true &&
                logicalSeekPosition >= seekCurrentTotalTime - 1000)
        {
            programEndPending = false;

            TvingLog.d("-- invoke callback TvingTV program end");
            OnLiveProgramEndListener listener =
                    playerController.getOnLiveProgramEndListener();
            if(listener != null)
            {
                listener.onLiveProgramEnd();
            }
        }
    }

    /**
     * Time-shift tick: sets the VTR controls from the bar's enabled state and recomputes the saved
     * position date when the player position differs from timeShiftOffset. It then updates KBO
     * markers and checks both live callbacks; it never moves the thumb itself.
     */
    private void progressInTimeShift()
    {
        // Live TimeShift Time
        int timeShiftTime = playerController.getCurrentPosition();
        TvingLog.d(">> progressInTimeShift()");
        TvingLog.d("current position of time shift : " +
                timeShiftTime);

        // 타임쉬프트 시작 시간
        Date startDate = playerData.getStartTime();

        // Both the program end time and the window start are required; checkLiveProgramEnd below
        // also reads the end time.
        if(playerData.getEndTime() == null ||
                startDate == null)
        {
            TvingLog.w("mandatory parameter(s) is not prepared");
            return;
        }

        if(toolbarController != null &&
                toolbarController.getToolbarMiddle() != null)
        {
            PlayerToolbarMiddle playerToolbarMiddle = toolbarController.getToolbarMiddle();
            // A disabled bar hides the middle VTR play controls.
            if(isSeekBarDisabled())
            {
                playerToolbarMiddle.setPlayControlVtrVisibility(View.GONE);
            }
            else
            {
                playerToolbarMiddle.setPlayControlVtrVisibility(View.VISIBLE);
            }
        }

        // Live TimeShift Date
        Date holdPostionDate = new Date();
        int compareTime = getSeekbarProgress();

        // Recomputes the position date as now minus the distance from one past the current
        // progress to the max. Example: max 7200 and progress 6899 give compareTime 6900 and
        // reversePosition 300,000, so the date is 300 s before now. initTimeShiftProgress reads it
        // back on the next mode change.
        if(timeShiftOffset != timeShiftTime)
        {
            // 현재 위치 계산 Position Date
            compareTime = compareTime + 1;
            int reversePosition = (getSeekbarMax() -
                    compareTime
            ) * 1000;
            TvingLog.d("reversePosition : " +
                    reversePosition);

            Date curVideoPositionDate = new Date(holdPostionDate.getTime() -
                    reversePosition
            );
            TvingLog.d("curVideoPositionDate : " +
                    curVideoPositionDate);
            playerData.setTimeShiftCurrentPositionDate(curVideoPositionDate);
        }

        if(isLiveSeekEnabled())
        {
            updateKboPoints();
        }

        TvingLog.d("getSeekbarMax() : " +
                getSeekbarMax());
        TvingLog.d("progress : " +
                compareTime);

        // compareTime is one ahead of the bar when the date was recomputed, and equal to the bar
        // progress otherwise.
        checkNextProgramUpdate(compareTime);
        checkLiveProgramEnd();
    }

    private void progressInTimeShiftPaused()
    {
        TvingLog.d(">> progressInTimeShiftPaused()");
        if(isLiveSeekEnabled())
        {
            updateKboPoints();
        }
    }

    /**
     * Ends a clip at its logical end: once the player position reaches that end, it pauses,
     * finishes playback and returns true. Without a positive end time it always returns false.
     */
    private boolean checkLogicalClipEnd()
    {
        long logicalEndTime = playerData.getLogicalClipEndTime();
        boolean isEnd = false;
        if(logicalEndTime > 0)
        {
            TvingLog.d(">> checkLogicalClipEnd()");
            int nCurPosition = playerController.getCurrentPosition();
            TvingLog.d("++ endTime : " +
                    logicalEndTime);
            TvingLog.d("++ nCurPosition : " +
                    nCurPosition);
            if(logicalEndTime <= nCurPosition)
            {
                playerController.pause();
                playerController.finishPlayback();
                isEnd = true;
            }
        }

        TvingLog.d(">> checkLogicalClipEnd() is end? " +
                isEnd);

        return isEnd;
    }

    /**
     * Provided by the subclass and read once in bindViews.
     */
    protected abstract SeekBarWithTextKotlin getSeekbar();

    protected abstract View getSeekLayout();

    protected abstract TextView getEndTimeTextView();

    /**
     * Raw bar progress in seconds; bindViews must have run first.
     */
    public int getProgress()
    {
        return seekbar.getProgress();
    }

    public int getProgressMax()
    {
        return seekbar.getMax();
    }

    /**
     * Delegates to the custom seek bar, whose state isSeekBarDisabled reads back.
     */
    public void setSeekbarEnabled(boolean enabled)
    {
        TvingLog.d(">> setSeekbarEnabled() " +
                enabled);

        if(seekbar != null)
        {
            seekbar.setSeekBarEnabled(enabled);
        }
    }

    /**
     * Horizontal padding goes on both sides and vertical padding only on top. The left padding is
     * also the thumbnail start offset.
     */
    @Override
    public void setSeekPadding(int horizon,
                               int vertical)
    {
        if(seekPaddingView != null)
        {
            seekPaddingView.setPadding(horizon,
                    vertical,
                    horizon,
                    0);
        }
    }

    /**
     * Shows or hides the bar and the end-time text together.
     */
    protected void setSeekbarVisibility(int visibility)
    {
        TvingLog.d(">> setSeekbarVisibility()");

        if(seekbar != null)
        {
            seekbar.setVisibility(visibility);
        }

        if(endTimeText != null)
        {
            endTimeText.setVisibility(visibility);
        }
    }

    /**
     * Full view reserves 44 dp to the right of the end-time text, and other views remove it.
     * Layout params without margins are left unchanged.
     */
    private void setEndTimeMargin(boolean isFullView)
    {
        if(getEndTimeTextView() == null)
        {
            return;
        }

        if(!(getEndTimeTextView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams))
        {
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                getEndTimeTextView().getLayoutParams();
        if(isFullView)
        {
            params.rightMargin = (int) DpUtils.dpToPx(getContext(),
                    44.0f);
        }
        else
        {
            params.rightMargin = (int) DpUtils.dpToPx(getContext(),
                    0.0f);
        }

        getEndTimeTextView().setLayoutParams(params);
    }

    /**
     * Sets the max in seconds and clears the buffered fill. isSeekMaxSet turns true only for a
     * positive max, so a zero max leaves later ticks retrying.
     */
    private void setSeekbarMax(int maxSeconds)
    {
        int duration = maxSeconds;
        TvingLog.d(">> setSeekbarMax() " +
                duration);
        seekbar.setMax(duration);
        seekbar.setSecondaryProgress(0);
        if(duration > 0)
        {
            isSeekMaxSet = true;
        }
    }

    public int getSeekbarMax()
    {
        TvingLog.d(">> getSeekbarMax() " +
                seekbar.getMax());
        return seekbar.getMax();
    }

    /**
     * Respects an active drag or key hold; setSeekbarProgressInternal with true forces the update.
     */
    public void setSeekbarProgress(int progress)
    {
        setSeekbarProgressInternal(progress,
                false);
    }

    /**
     * Each applied progress is also stored in timeShiftOffset, which progressInTimeShift later
     * compares with the player position.
     */
    public void setSeekbarProgressInternal(int progress,
                                           boolean ignoredSeeking)
    {
        TvingLog.d(">> setSeekbarProgress() " +
                progress +
                ", force : " + ignoredSeeking);

        if(seekbar != null && (ignoredSeeking || !isSeeking))
        {
            seekbar.setProgress(progress);
            timeShiftOffset = progress;
        }
    }

    public int getSeekbarProgress()
    {
        int progress = 0;
        if(seekbar != null)
        {
            progress = seekbar.getProgress();
        }

        TvingLog.d(">> getSeekbarProgress() " +
                progress);

        return progress;
    }

    public void setSeekbarSecondaryProgress(int progress)
    {
        TvingLog.d(">> setSeekbarSecondaryProgress() " +
                progress);

        if(seekbar != null)
        {
            seekbar.setSecondaryProgress(progress);
        }
    }

    public int getSeekbarSecondaryProgress()
    {
        int progress = 0;
        if(seekbar != null)
        {
            progress = seekbar.getSecondaryProgress();
        }

        TvingLog.d(">> getSeekbarSecondaryProgress() " +
                progress);

        return progress;
    }

    /**
     * seekLayout must be bound. GONE rather than INVISIBLE, so a hidden layout takes no space.
     */
    public void setSeekLayoutVisible(boolean visible)
    {
        TvingLog.d(">> setSeekLayoutVisible() " +
                visible);

        int visibility = visible ?
                View.VISIBLE : View.GONE;
        seekLayout.setVisibility(visibility);
    }

    /**
     * Called before a seek target is used, and it resets the play button. In time shift it
     * converts the target with convertTimeShiftSeek, which also moves the bar and notifies
     * listeners; other content passes the target through unchanged.
     */
    public int onBeforeSeek(int seekTo)
    {
        toolbarController.setPlayButtonState(false);

        TvingLog.d(">> onBeforeSeek() " +
                seekTo);

        if(playerData.getContentType() == PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            return convertTimeShiftSeek(seekTo);
        }

        return seekTo;
    }

    /**
     * Seeks the player to the bar position: seconds × 1000 plus the clip start, the same formula
     * as a drag release.
     */
    public void seekToCurrentProgress()
    {
        if(seekbar != null &&
                playerData != null &&
                playerController != null)
        {
            int seekTo = seekbar.getProgress() * 1000 +
                    (int) playerData.getLogicalClipStartTime();
            playerController.seekTo(seekTo);
        }
    }

    /**
     * Estimates, in ms, how far the media time lags the corrected wall clock beyond the lag the
     * bar already shows. Returns −1 when the player is not prepared, and a fixed 40000 when the
     * live window start is negative. Otherwise it returns now − (max − progress) × 1000 −
     * mediaTime.
     */
    public long getLiveTimeDiffFromMedia()
    {
        if(playerController.isPrepared() == false)
        {
            TvingLog.d("Player is not prepared");
            return -1;
        }

        long cur = System.currentTimeMillis() -
                playerData.getTimeDiff();
        long curPos = playerController.getCurrentPosition();
        long livePos = playerController.getLivePosition();
        long liveDur = playerController.getLiveDuration();
        long windowStartPos = playerController.getLiveWindowStartPosition();
        // Position inside the live window: the current position minus the window's starting
        // offset, where that offset is live position minus live duration.
        long windowPos = playerController.getCurrentPosition() -
                (playerController.getLivePosition() -
                        liveDur
                );

        int max = getSeekbarMax();
        // During a drag, the progress captured at drag start is used, so the estimate does not
        // follow the finger.
        int progress = isSeeking ?
                pendingSeekProgress : getSeekbarProgress();
        // Example: max 7200 and progress 7000 put the bar 200,000 ms behind; if mediaTime is now −
        // 230,000, timeDiff is 30,000.
        long mediaTime = windowStartPos +
                windowPos;
        long timeDiff = cur -
                (max - progress) * 1000L -
                mediaTime;

        TvingLog.d("=========================================\n" +
                "Current time: " + new Date(cur).toLocaleString() +
                "\nProgram date: " + new Date(windowStartPos).toLocaleString() +
                "\nCurrent pos : " + curPos +
                "ms\nLive dur    : " + liveDur +
                "ms\nLive pos    : " + livePos +
                "ms\nWindow pos  : " + windowPos +
                "ms\nMEDIA TIME  : " + new Date(mediaTime).toLocaleString() +
                "\nTIME DIFF   : " + timeDiff +
                "ms");

        // Window start unknown: fall back to a fixed difference
        if(windowStartPos < 0)
        {
            return 40000L;
        }

        return timeDiff;
    }

    /**
     * Returns the text currently shown, or an empty string when the view is missing.
     */
    public String getEndTimeText()
    {
        TvingLog.d("getEndTimeText()");

        String text = "";

        if(endTimeText != null)
        {
            text = endTimeText.getText().toString();
        }

        return text;
    }

    /**
     * Stops the repeating fast-forward; clearing isSeeking lets playback ticks move the thumb
     * again.
     */
    public void stopFastForward()
    {
        TvingLog.d("stopFF()");

        isSeeking = false;
        fastForwardHandler.removeMessages(0);
    }

    public void onFastForwardTick()
    {
        // 10초씩 이동
        startFastForward(10);
    }

    /**
     * One fast-forward step: it cancels the queued repeat, holds automatic progress outside time
     * shift and adds seekTime seconds clamped to the max. It then seeks unless DMC mode handles
     * the seek or shouldUpdateSeekbar refuses it. A new message queued after 500 ms calls
     * onFastForwardTick again until stopFastForward. Example: progress 100, max 105 and seekTime
     * 10 clamp to 105 and seek to 105,000 plus the clip start.
     */
    public void startFastForward(int seekTime)
    {
        TvingLog.d("startFF()");

        fastForwardHandler.removeMessages(0);

        setSeekHoldFlag();

        int progress = seekbar.getProgress();
        progress += seekTime;
        int seekMax = seekbar.getMax();
        if(progress > seekMax)
        {
            progress = seekMax;
        }

        // The bar itself is not moved here; the player's seek is what advances the position.
        int seekTo = progress * 1000;
        // handleSeekOnDmcMode runs first, so in DMC mode the player seek is skipped whatever
        // shouldUpdateSeekbar returns.
        if(!handleSeekOnDmcMode((int) playerData.getLogicalClipStartTime() + seekTo) &&
                shouldUpdateSeekbar(progress))
        {
            playerController.seekTo(seekTo +
                    (int) playerData.getLogicalClipStartTime());
        }

        // The middle controls are evaluated at the clamped progress plus another seekTime.
        updateTimeShiftControls(progress + seekTime,
                seekMax);
        // Repeats while the key is held
        fastForwardHandler.sendEmptyMessageDelayed(0,
                500);

        toolbarController.hideToolBarDelayed();
    }

    /**
     * Jumps to an absolute position in seconds, clamped only against the max. There is no repeat
     * and no hold flag.
     */
    public void startFastForwardJump(int seekTime)
    {
        TvingLog.d("startFFJump for Sec()");

        int progress = seekTime;
        int seekMax = seekbar.getMax();
        if(progress > seekMax)
        {
            progress = seekMax;
        }

        int seekTo = progress * 1000;
        if(!handleSeekOnDmcMode((int) playerData.getLogicalClipStartTime() + seekTo))
        {
            playerController.seekTo(seekTo +
                    (int) playerData.getLogicalClipStartTime());
        }

        updateTimeShiftControls(progress,
                seekMax);

        toolbarController.hideToolBarDelayed();
    }

    /**
     * The audio group is enabled when isSingle is false and dimmed to 30% when it is true; the
     * group is looked up on every call.
     */
    public void setSubtitleGroupEnabled(boolean isSingle)
    {
        ViewGroup audioGroup = (ViewGroup) findViewById(R.id.layout_audio);
        if(audioGroup == null)
        {
            return;
        }

        boolean safeSingle = !isSingle;

        audioGroup.setEnabled(safeSingle);
        setGroupEnabledState(audioGroup, safeSingle);
    }

    /**
     * Reports whether the controller is in DMC mode; callers skip their local seek when it returns
     * true.
     */
    private boolean handleSeekOnDmcMode(int seekTo)
    {
        TvingLog.d(">> handleSeekOnDmcMode() " +
                seekTo);

        boolean isHandled = playerController.isDmcMode();
        if(isHandled == true)
        {
            playerController.getOnRemoteControllerActionListener();
        }

        TvingLog.d("++ isHandled : " + isHandled);

        return isHandled;
    }

    public void onRewindTick()
    {
        // 10초씩 이동
        startRewind(10);
    }

    /**
     * Mirror of startFastForward going backward. It subtracts seekTime, clamps at 0, and requeues
     * onRewindTick every 500 ms through rewindHandler until stopRewind. Example: progress 4 with
     * seekTime 10 clamps to 0; in time shift, shouldUpdateSeekbar then refuses the seek because
     * the target is 0.
     */
    public void startRewind(int seekTime)
    {
        TvingLog.d("startREW()");

        rewindHandler.removeMessages(0);

        setSeekHoldFlag();

        int progress = seekbar.getProgress();
        progress -= seekTime;
        if(progress < 0)
        {
            progress = 0;
        }

        int seekTo = progress * 1000;
        if(!handleSeekOnDmcMode((int) playerData.getLogicalClipStartTime() + seekTo) &&
                shouldUpdateSeekbar(progress))
        {
            playerController.seekTo(seekTo +
                    (int) playerData.getLogicalClipStartTime());
        }

        // The middle controls are evaluated at the clamped progress minus another seekTime.
        updateTimeShiftControls(progress - seekTime,
                seekbar.getMax());
        // Repeats while the key is held
        rewindHandler.sendEmptyMessageDelayed(0,
                500);

        toolbarController.hideToolBarDelayed();
    }

    /**
     * Stops the repeating rewind and releases the progress hold.
     */
    public void stopRewind()
    {
        TvingLog.d("stopREW()");

        isSeeking = false;
        rewindHandler.removeMessages(0);
    }

    /**
     * Returns false when there is no seek bar.
     */
    public boolean isSeekBarDisabled()
    {
        return seekbar != null &&
                seekbar.getSeekBarEnabled() == false;
    }

    /**
     * Both preview views load the same preview and image URLs; a missing view is skipped.
     */
    public void setThumbnailVtt(String thumbPreviewUrl,
                                String thumbImgUrl)
    {
        if(thumbnailView != null)
        {
            thumbnailView.load(thumbPreviewUrl,
                    thumbImgUrl);
        }

        if(secondThumbnailView != null)
        {
            secondThumbnailView.load(thumbPreviewUrl, thumbImgUrl);
        }
    }

    /**
     * Only VOD resets the end time, to the formatted zero.
     */
    public void resetEndTimeText()
    {
        if(endTimeText != null &&
                playerData != null &&
                playerData.getContentType() == PlayerData.CONTENT_TYPE.VOD)
        {
            String durationTime = Util.convertSec2FormattedPlayTimeText(0, playerData.getContentType());
            endTimeText.setText(durationTime);
        }
    }

    /**
     * Rebuilds the toolbar for a content and UI type. Flags are cleared before updateContentInfo,
     * so it can re-arm the live callbacks; the bar is then enabled for every content type except
     * live, TVING_TV and null. Time shift rebuilds its window. Sizes, icons, buttons, drawables
     * and margins are then applied per UI type.
     */
    @Override
    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType,
                         PlayerData.UI_TYPE uiType)
    {
        super.onViewModeChanged(contentType, uiType);
        TvingLog.d(">> adjustUI()");
        TvingLog.d("-- contentType : " +
                contentType);
        TvingLog.d("-- uiType : " + uiType);

        applyContentLayout();

        // Cleared so that the next VOD tick recomputes the max for the new content.
        isSeekMaxSet = false;
        nextProgramPending = false;
        programEndPending = false;

        updateContentInfo();

        // A null content type disables seeking, because the null test comes first.
        boolean isTV = contentType != null &&
                contentType != PlayerData.CONTENT_TYPE.LIVE &&
                contentType != PlayerData.CONTENT_TYPE.TVING_TV;
        seekbar.setSeekBarEnabled(isTV);

        // Only time shift rebuilds its window and keeps the end-time text hidden; every other type
        // makes it visible.
        if(contentType == PlayerData.CONTENT_TYPE.TIME_SHIFT)
        {
            initTimeShiftProgress();
        }
        else
        {
            if(endTimeText != null)
            {
                endTimeText.setVisibility(View.VISIBLE);
            }
        }

        updateTimeTextMinWidth(contentType, uiType);

        // Null becomes NONE only after updateTimeTextMinWidth has run with the raw value.
        if(contentType == null)
        {
            contentType = PlayerData.CONTENT_TYPE.NONE;
        }
        seekbar.setUiType(uiType);
        seekbar.setContentType(contentType);

        updateTextSizeByType(uiType);
        updateTimeShiftVisibility(contentType, uiType);
        updateAllControls();
        updateThumbLayout();

        // Each UI type re-applies the seek bar drawables and layout; margins then depend on KBO
        // mode and the parent layout type.
        switch(uiType)
        {
            case MINIVIEW:
            {
                updateTimeShiftIcon(contentType, timeShiftIcon);
                setEndTimeMargin(false);

                seekbar.updateSeekBarDrawables();
                seekbar.updatePointDrawables();
                seekbar.applyUiLayout();

                // Mini view hides every side button that updateAllControls has just configured,
                // plus the speed and audio groups.
                hideControls();
                if(speedLayout != null)
                {
                    speedLayout.setVisibility(View.GONE);
                }
                if(audioGroup != null)
                {
                    audioGroup.setVisibility(View.GONE);
                }

                // KBO bars get only a 16 dp left margin; non-KBO bars also have the end-time
                // margins cleared.
                if(seekbar.getKbo() &&
                        seekbar != null &&
                        seekbar.getLayoutParams() instanceof LinearLayout.LayoutParams)
                {
                    LinearLayout.LayoutParams seekbarParams =
                            (LinearLayout.LayoutParams) seekbar.getLayoutParams();
                    seekbarParams.setMargins((int) DpUtils.dpToPx(getContext(),
                            16.0f),
                            0,
                            0,
                            0);
                    seekbar.setLayoutParams(seekbarParams);
                }
                else if(seekbar != null &&
                        endTimeText != null &&
                        seekbar.getLayoutParams() instanceof LinearLayout.LayoutParams &&
                        endTimeText.getLayoutParams() instanceof LinearLayout.LayoutParams &&
                        seekbar.getKbo() == false)
                {
                    LinearLayout.LayoutParams seekbarParams =
                            (LinearLayout.LayoutParams) seekbar.getLayoutParams();
                    seekbarParams.setMargins((int) DpUtils.dpToPx(getContext(),
                            16.0f), 0, 0, 0);
                    seekbar.setLayoutParams(seekbarParams);

                    LinearLayout.LayoutParams endTimeTextParams =
                            (LinearLayout.LayoutParams) endTimeText.getLayoutParams();
                    endTimeTextParams.setMargins(0, 0, 0, 0);
                    endTimeText.setLayoutParams(endTimeTextParams);
                }

                // Overrides the 11 dp set by updateTextSizeByType.
                if(endTimeText != null)
                {
                    endTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                            13);
                }
                break;
            }
            case FULLVIEW:
            {
                updateStatusIcon(contentType, statusIcon);
                setEndTimeMargin(true);

                seekbar.updateSeekBarDrawables();
                seekbar.updatePointDrawables();
                seekbar.applyUiLayout();

                // Full view runs the button refresh a second time, except for local files.
                if(contentType != PlayerData.CONTENT_TYPE.LOCAL_FILE)
                {
                    updateAllControls();
                }

                // The speed row is shown when supported and hidden again in simple mode, so simple
                // mode takes precedence. The speed is divided by 100 before formatting.
                if(playerController.isPlaySpeedSupported())
                {
                    if(speedLayout != null &&
                            speedText != null)
                    {
                        speedLayout.setVisibility(View.VISIBLE);

                        // 재생 속도 갱신
                        speedText.setText(getContext().getString(R.string.play_speed_format,
                                new DecimalFormat("#.##").format(playerController.getPlaySpeed() /
                                        100.0f
                                )
                        ));
                    }
                }

                if(playerData.isSimpleMode())
                {
                    if(speedLayout != null)
                    {
                        speedLayout.setVisibility(View.GONE);
                    }
                }

                // With audio tracks present, the group is shown, its enablement follows
                // isSingleAudio, and the track count is displayed.
                if(playerData.getAudioTracks() != null &&
                        !playerData.getAudioTracks().isEmpty())
                {
                    if(audioGroup != null)
                    {
                        audioGroup.setVisibility(View.VISIBLE);
                        setSubtitleGroupEnabled(playerData.isSingleAudio());
                        setAudioCountText(playerData.getAudioCount());
                    }
                }

                // In simple mode with margin params on both views, this applies 16 dp on each side
                // of the bar, clears the end-time margins and breaks out of this block. Otherwise
                // the KBO or normal margins below apply.
                marginsApplied:
                {
                    if(playerData.isSimpleMode())
                    {
                        ViewGroup.LayoutParams temp = seekbar.getLayoutParams();
                        if(temp instanceof ViewGroup.MarginLayoutParams)
                        {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) temp;
                            ViewGroup.LayoutParams endTemp = endTimeText.getLayoutParams();
                            if(endTemp instanceof ViewGroup.MarginLayoutParams)
                            {
                                ViewGroup.MarginLayoutParams endTimeTextParams =
                                        (ViewGroup.MarginLayoutParams) endTemp;

                                params.setMargins((int) DpUtils.dpToPx(getContext(),
                                        16.0f),
                                        0,
                                        (int) DpUtils.dpToPx(getContext(),
                                                16.0f),
                                        0);
                                seekbar.setLayoutParams(params);

                                endTimeTextParams.setMargins(0,
                                        0,
                                        0,
                                        0);
                                endTimeText.setLayoutParams(endTimeTextParams);
                                break marginsApplied;
                            }
                        }
                    }

                    // KBO full-view bars get 44 dp insets on both sides, or none on wide screens.
                    // Non-KBO bars take 44 dp on the left and give the end-time text a 44 dp right
                    // margin.
                    if(seekbar.getKbo() &&
                            seekbar != null &&
                            seekbar.getLayoutParams() instanceof LinearLayout.LayoutParams)
                    {
                        LinearLayout.LayoutParams params =
                                (LinearLayout.LayoutParams) seekbar.getLayoutParams();

                        if(DpUtils.isWideScreen(getContext()))
                        {
                            params.setMargins(0,
                                    0,
                                    0,
                                    0);
                        }
                        else
                        {
                            params.setMargins((int) DpUtils.dpToPx(getContext(),
                                    44.0f),
                                    0,
                                    (int) DpUtils.dpToPx(getContext(),
                                            44.0f),
                                    0);
                        }

                        seekbar.setLayoutParams(params);
                    }
                    else if(seekbar != null &&
                            endTimeText != null &&
                            seekbar.getLayoutParams() instanceof LinearLayout.LayoutParams &&
                            endTimeText.getLayoutParams() instanceof LinearLayout.LayoutParams &&
                            seekbar.getKbo() == false)
                    {
                        LinearLayout.LayoutParams seekbarParams =
                                (LinearLayout.LayoutParams) seekbar.getLayoutParams();
                        seekbarParams.setMargins((int) DpUtils.dpToPx(getContext(),
                                44.0f), 0, 0, 0);
                        seekbar.setLayoutParams(seekbarParams);

                        LinearLayout.LayoutParams endTimeTextParams =
                                (LinearLayout.LayoutParams) endTimeText.getLayoutParams();
                        endTimeTextParams.setMargins(0, 0, (int) DpUtils.dpToPx(getContext(), 44.0f), 0);
                        endTimeText.setLayoutParams(endTimeTextParams);
                    }
                }

                // Overrides the 12 dp set by updateTextSizeByType.
                if(endTimeText != null)
                {
                    endTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                            14);
                }
                break;
            }
            // Popup-view margins apply only to non-KBO bars in a ConstraintLayout, and wide
            // screens add 8 dp to the right of the end-time text. The case then continues into
            // default.
            case POPUPVIEW:
            {
                if(seekbar != null)
                {
                    seekbar.updateSeekBarDrawables();
                    seekbar.updatePointDrawables();
                    seekbar.applyUiLayout();
                }

                if(seekbar != null &&
                        endTimeText != null &&
                        seekbar.getLayoutParams() instanceof ConstraintLayout.LayoutParams &&
                        endTimeText.getLayoutParams() instanceof ConstraintLayout.LayoutParams &&
                        seekbar.getKbo() == false)
                {
                    ConstraintLayout.LayoutParams seekbarParams =
                            (ConstraintLayout.LayoutParams) seekbar.getLayoutParams();
                    if(DpUtils.isWideScreen(getContext()))
                    {
                        seekbarParams.setMargins(0,
                                0,
                                (int) DpUtils.dpToPx(getContext(),
                                        0.0f),
                                0);
                    }
                    else
                    {
                        seekbarParams.setMargins((int) DpUtils.dpToPx(getContext(),
                                0.0f), 0, 0, 0);
                    }
                    seekbar.setLayoutParams(seekbarParams);

                    ConstraintLayout.LayoutParams endTimeTextParams =
                            (ConstraintLayout.LayoutParams) endTimeText.getLayoutParams();
                    if(DpUtils.isWideScreen(getContext()))
                    {
                        endTimeTextParams.setMargins(0,
                                0,
                                (int) DpUtils.dpToPx(getContext(),
                                        8.0f),
                                0);
                    }
                    else
                    {
                        endTimeTextParams.setMargins(0,
                                0,
                                (int) DpUtils.dpToPx(getContext(),
                                        0.0f),
                                0);
                    }
                    endTimeText.setLayoutParams(endTimeTextParams);
                }
            }
            // falls through
            default:
                // Popup view and any other UI type end with no end-time right margin.
                setEndTimeMargin(false);
                break;
        }
    }

    /**
     * Fading to 0 also blocks onClick, which ignores clicks while any of the top, bottom or
     * thumbnail containers is at alpha 0.
     */
    @Override
    public void setControlsTransparent(boolean isTransparent)
    {
        float alpha = isTransparent ? 0.0f : 1.0f;

        if(playTopView != null)
        {
            playTopView.setAlpha(alpha);
        }

        if(playBottomView != null)
        {
            playBottomView.setAlpha(alpha);
        }

        if(thumbnailContainer != null)
        {
            thumbnailContainer.setAlpha(alpha);
        }

        if(endTimeText != null)
        {
            endTimeText.setAlpha(alpha);
        }

        if(seekbar != null)
        {
            seekbar.setAlpha(alpha);
        }

        if(timeContainer != null)
        {
            timeContainer.setAlpha(alpha);
        }
    }

    /**
     * Binds the views and listeners, and must run before any progress or layout method. The seek
     * bar listener is attached to the inner bar returned by getSeekBarThumb.
     */
    @Override
    public void bindViews(TvingPlayerLayout playerController)
    {
        setClickListener2Clickables(this);

        // Get layout references
        seekbar = getSeekbar();
        // seekbar comes from the subclass and must be non-null here.
        seekbar.getSeekBarThumb().setOnSeekBarChangeListener(seekBarListener);
        seekLayout = getSeekLayout();
        endTimeText = getEndTimeTextView();

        // Formatters
        hourMinuteFormat = new SimpleDateFormat("HH:mm");
        hourMinuteSecondFormat = new SimpleDateFormat("HH:mm:ss");

        // Ids missing from a subclass layout yield null, and the methods that use these fields
        // mostly check for it.
        thumbnailContainer = (ViewGroup) findViewById(R.id.layout_thumbnail_container);
        timeShiftIcon = (ImageView) findViewById(R.id.iv_time_shift);
        timeShiftLayout = (ViewGroup) findViewById(R.id.layout_time_shift);
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        infoText = (TextView) findViewById(R.id.tv_info);

        leftLayout = (ViewGroup) findViewById(R.id.layout_left);
        playIcon = (ImageView) findViewById(R.id.iv_play);
        playText = (TextView) findViewById(R.id.tv_play);

        speedLayout = (ViewGroup) findViewById(R.id.layout_speed);
        speedText = (TextView) findViewById(R.id.tv_speed);
        audioGroup = (ViewGroup) findViewById(R.id.layout_audio);
        audioCountText = (TextView) findViewById(R.id.tv_audio_count);

        repeatLayout = (ViewGroup) findViewById(R.id.layout_repeat);
        repeatText = (TextView) findViewById(R.id.tv_repeat);

        nextLayout = (ViewGroup) findViewById(R.id.layout_next);
        nextIcon = (ImageView) findViewById(R.id.iv_next);
        endLabel = (TextView) findViewById(R.id.tv_end_label);

        seekOptionLayout = (ViewGroup) findViewById(R.id.layout_seek_option);
        optionLayout = (ViewGroup) findViewById(R.id.layout_option);
        timeContainer = (ViewGroup) findViewById(R.id.layout_time);
        timeIcon = (ImageView) findViewById(R.id.iv_time);
        timeText = (TextView) findViewById(R.id.tv_time);

        playTopView = findViewById(R.id.layout_play_top);

        // No end-time right margin until a view mode is applied.
        setEndTimeMargin(false);

        seekPaddingView = findViewById(R.id.layout_seek_padding);
        thumbnailView = (WebVttThumbnailView) findViewById(R.id.thumbnail_view);
        secondThumbnailView = (WebVttThumbnailView) findViewById(R.id.thumbnail_view_second);

        // 썸네일 표출 관련
        if(thumbnailView != null)
        {
            // Both preview views share one listener that bounds the preview by the seek padding
            // and the end label.
            thumbnailView.setWebVttThumbnailViewListener(thumbnailListener);
        }

        if(secondThumbnailView != null)
        {
            secondThumbnailView.setWebVttThumbnailViewListener(thumbnailListener);
        }

        dividerView = findViewById(R.id.divider);

        subtitleIconLeft = (ImageView) findViewById(R.id.iv_subtitle_left);
        subtitleButton = (ViewGroup) findViewById(R.id.layout_subtitle);
        subtitleIconRight = (ImageView) findViewById(R.id.iv_subtitle_right);
        subtitleText = (TextView) findViewById(R.id.tv_subtitle);

        // super.bindViews runs after the lookups above and before the subtitle check below, which
        // reads tracks from playerController.
        super.bindViews(playerController);

        // The subtitle icon and label are shown only when at least one track is reported.
        if(subtitleIconLeft != null &&
                subtitleText != null)
        {
            SubtitleLanguages subtitleLanguages = getSubtitleLanguages();
            if(subtitleLanguages.getLanguages().size() > 0)
            {
                updateSubtitleIcons();
                subtitleIconLeft.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
            }
            else
            {
                subtitleIconLeft.setVisibility(View.GONE);
                subtitleText.setVisibility(View.GONE);
            }
        }

        // The end-time text starts empty.
        if(endTimeText != null)
        {
            endTimeText.setText("");
        }

        // Each button group dims while pressed, through the shared alphaTouchListener.
        if(audioGroup != null)
        {
            audioGroup.setOnTouchListener(alphaTouchListener);
        }

        if(timeShiftLayout != null)
        {
            timeShiftLayout.setOnTouchListener(alphaTouchListener);
        }

        if(extraLayout != null)
        {
            extraLayout.setOnTouchListener(alphaTouchListener);
        }

        if(leftLayout != null)
        {
            leftLayout.setOnTouchListener(alphaTouchListener);
        }

        if(repeatLayout != null)
        {
            repeatLayout.setOnTouchListener(alphaTouchListener);
        }

        if(nextLayout != null)
        {
            nextLayout.setOnTouchListener(alphaTouchListener);
        }

        if(speedLayout != null)
        {
            speedLayout.setOnTouchListener(alphaTouchListener);
        }

        if(seekOptionLayout != null)
        {
            seekOptionLayout.setOnTouchListener(alphaTouchListener);
        }

        if(optionLayout != null)
        {
            optionLayout.setOnTouchListener(alphaTouchListener);
        }

        if(timeContainer != null)
        {
            timeContainer.setOnTouchListener(alphaTouchListener);
        }
    }

    /**
     * When hiding, the divider is made visible. The thumbnail container is shown only in full
     * view, before the parent runs the transition.
     */
    @Override
    public void setVisibleWithTransition(final boolean isVisible)
    {
        if(!isVisible && thumbnailContainer != null)
        {
            if(dividerView != null)
            {
                dividerView.setVisibility(View.VISIBLE);
            }
        }

        if(thumbnailContainer != null &&
                playerData != null)
        {
            thumbnailContainer.setVisibility(
                    playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW ?
                            View.VISIBLE :
                            View.GONE);
        }

        super.setVisibleWithTransition(isVisible);
    }

    /**
     * Clicks are dropped while the controls are transparent or the seek bar is not bound.
     * Otherwise, time-shift clicks first notify the time-shift listener whether playback is
     * running, and then the parent handles the click.
     */
    @Override
    public void onClick(View view)
    {
        // Ignore clicks while the controls are transparent
        if(playTopView != null &&
                playTopView.getAlpha() == 0f)
        {
            return;
        }

        if(playBottomView != null &&
                playBottomView.getAlpha() == 0f)
        {
            return;
        }

        if(thumbnailContainer != null &&
                thumbnailContainer.getAlpha() == 0f)
        {
            return;
        }

        if(seekbar == null ||
                seekbar.getSeekBarThumb() == null)
        {
            return;
        }

        // && binds tighter than ||, so the playerController null test belongs only to the layout
        // id comparison.
        if(view.getId() == R.id.iv_time_shift ||
                view.getId() == R.id.layout_time_shift && playerController != null)
        {
            OnTimeShiftEventListener listener =
                    playerController.getOnTimeShiftEventListener();
            if(listener != null)
            {
                // The argument is true when the player is not paused.
                listener.onTimeShiftModeWillBeChanged(!playerController.isPaused());
            }
        }

        super.onClick(view);
    }

    /**
     * getStartOffset returns the seek padding's left inset. getEndLimit returns the right edge of
     * the thumbnail end label, or 0 when either view is missing.
     */
    private WebVttThumbnailView.WebVttThumbnailViewListener thumbnailListener =
            new WebVttThumbnailView.WebVttThumbnailViewListener()
    {
        @Override
        public int getStartOffset()
        {
            // Thumbnail 가이드 표출 시작 위치
            if(seekPaddingView != null)
            {
                return seekPaddingView.getPaddingLeft();
            }

            return 0;
        }

        @Override
        public int getEndLimit()
        {
            // Thumbnail 가이드 표출 끝 위치
            TextView timeText = (TextView) findViewById(R.id.tv_thumbnail_end);
            if(timeText != null)
            {
                return timeText.getRight();
            }

            return 0;
        }
    };

    /**
     * Built with the no-argument constructor, so its messages run on the looper of the thread that
     * creates this view. Each message runs one fast-forward step, and each step queues the next.
     */
    private Handler fastForwardHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            onFastForwardTick();
        }
    };

    /**
     * Same mechanism as fastForwardHandler: each message runs one rewind step, which queues the
     * next until stopRewind removes it.
     */
    private Handler rewindHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            onRewindTick();
        }
    };

    /**
     * Dims a pressed view to 30% and restores it on release or cancel. Returning false lets the
     * view's own click handling continue.
     */
    private View.OnTouchListener alphaTouchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View view,
                               MotionEvent event)
        {
            switch(event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                {
                    view.setAlpha(0.3f);
                }
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                {
                    view.setAlpha(1.0f);
                }
                break;
                default:
                    break;
            }

            return false;
        }
    };

    /**
     * True while the custom seek bar reports a touch, false when there is no seek bar.
     */
    @Override
    public boolean isTouching()
    {
        return seekbar != null &&
                seekbar.isTouching();
    }

    /**
     * Periodic playback hook. While playing, it updates progress by content type and the buffered
     * fill, and returns true only when a SHORTCLIP reached its logical end. While paused, it only
     * refreshes time-shift KBO markers and the buffered fill.
     */
    @Override
    public boolean onPlaybackUpdate(boolean isPlaying,
                                    int position)
    {
        if(isPlaying)
        {
            // A playing update at position 0 marks the max as unset, so the next VOD or TVING_TV
            // tick recomputes it.
            if(position == 0)
            {
                isSeekMaxSet = false;
            }

            TvingLog.d("getCurrentPosition() " +
                    playerController.getCurrentPosition());
            TvingLog.d("getLivePosition() " +
                    playerController.getLivePosition());
            TvingLog.d("getLiveDuration() " +
                    playerController.getLiveDuration());

            boolean checkEnd = updateProgressByContent();
            updateSecondaryProgress();
            return checkEnd;
        }

        updateTimeShiftPaused();
        updateSecondaryProgress();
        return false;
    }
}
