/*
 * Bottom toolbar for time-shift playback that hands its inflated seek container, seek bar and
 * end-time text to the progress-handling base class through overrides. On each view-mode change it
 * clears its own padding. For local-file content it also hides the time-shift icon and pins the
 * end-time text to the parent's right edge with an 11dp margin.
 */
package com.ralromex.player.toolbar.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralromex.logger.TvingLog
import com.ralromex.widget.SeekBarWithTextKotlin
import util.DpUtils.dpToPx
import lr.ToolbarBottomTimeShiftBinding
import com.ralromex.player.data.PlayerData

class PlayerToolbarBottomTimeShiftKotlin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : PlayerToolbarBottomProgressable(context, attrs) {
    private var binding: ToolbarBottomTimeShiftBinding = ToolbarBottomTimeShiftBinding.inflate(
        LayoutInflater.from(context), this, true)

    override fun getSeekLayout(): ConstraintLayout {
        return binding.seekbarContainer
    }

    override fun onViewModeChanged(
        contentType: PlayerData.CONTENT_TYPE,
        uiType: PlayerData.UI_TYPE,
    ) {
        super.onViewModeChanged(contentType, uiType)

        // 파일 재생일수 아이콘 제거 및 타임바 길이 수정
        if(contentType == PlayerData.CONTENT_TYPE.LOCAL_FILE) {
            binding.timeShiftIcon.visibility = View.GONE
            val position =
                endTimeText?.layoutParams as RelativeLayout.LayoutParams
            position.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            position.rightMargin = dpToPx(context, 11f).toInt()
            endTimeText?.requestLayout()
        }

        setPadding(0, 0, 0, 0)
        requestLayout()
    }

    override fun getEndTimeTextView(): TextView {
        return binding.playerEndTime
    }

    override fun getSeekbar(): SeekBarWithTextKotlin {
        return binding.playerSeekbar
    }

    /**
     * Runs after the binding initializer above, so the clickable views exist when their listeners
     * are set.
     */
    init {
        TvingLog.d("PlayerToolbarBottomTimeShift()")

        setClickListener2Clickables(
            this)
    }
}
