/*
 * Shows the bottom bar during ad playback: a read-only seek bar for ad progress, the remaining ad
 * time and an ad label. A view-mode change from the player picks the full-view or the normal
 * layout, and each sets height, margins, text size and gauge drawable together. setProgress takes
 * [total, played] seconds, onTick forwards a time tick only while playing, and visibility changes
 * show or hide the gauge and time along with the toolbar.
 */
package com.ralromex.player.toolbar.bottom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ralromex.logger.TvingLog
import hr.setMarginsDp
import util.DpUtils.dpToPx
import com.ralromex.player.util.Util
import kotlin.math.roundToInt
import com.ralromex.player_library.R
import lr.ToolbarBottomAdBinding
import com.ralromex.player.data.PlayerData

class PlayerToolbarBottomAD(
    context: Context?,
    attrs: AttributeSet?) : PlayerToolbarBottom(context, attrs) {
    /**
     * Inflated with attach set to true, so the layout is already this view's child when init wires
     * the listeners.
     */
    private var binding: ToolbarBottomAdBinding = ToolbarBottomAdBinding.inflate(
        LayoutInflater.from(context), this, true)

    init {
        TvingLog.d("PlayerToolbarBottomAD()")

        setClickListener2Clickables(this)
        // the seek bar only shows ad progress, so touches are consumed here
        binding.seekPosition.setOnTouchListener { _, _ -> true }
        binding.seekPosition.setPadding(0, 0, 0, 0)
    }

    constructor(context: Context?) : this(context, null) {
        TvingLog.d("PlayerToolbarBottomAD()")
    }

    private fun applyFullViewLayout() {
        binding.playerBottomContainer.layoutParams.height = dpToPx(context, 66f).roundToInt()
        setMarginsDp(binding.seekPosition, left = 44f, right = 23f)
        setMarginsDp(binding.adEndTime, right = 44f)
        binding.adEndTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        binding.seekPosition.progressDrawable = ContextCompat.getDrawable(context, R.drawable.img_ad_gage_02_l)
    }

    private fun applyNormalLayout() {
        binding.playerBottomContainer.layoutParams.height = dpToPx(context, 37f).roundToInt()
        setMarginsDp(binding.seekPosition, left = 16f, right = 20f)
        setMarginsDp(binding.adEndTime, right = 16f)
        binding.adEndTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        binding.seekPosition.progressDrawable = ContextCompat.getDrawable(context, R.drawable.img_ad_gage_02)
    }

    /**
     * FULLVIEW gets 66dp height, 44/23dp gauge margins, a 44dp time margin and 14dp text. Every
     * other UI type falls back to 37dp, 16/20dp, 16dp and 13dp.
     */
    override fun onViewModeChanged(contentType: PlayerData.CONTENT_TYPE, uiType: PlayerData.UI_TYPE) {
        super.onViewModeChanged(contentType, uiType)
        if (uiType== PlayerData.UI_TYPE.FULLVIEW) {
            applyFullViewLayout()
        } else {
            applyNormalLayout()
        }
    }

    override fun ensureVisible() {
        // Animates in only when the bar is hidden, so repeated calls don't restart the transition.
        if (!isShown) setVisibleWithTransition(true)
    }

    // keeps the ad time ticking while playing
    override fun onTick(isPlaying: Boolean, tick: Int): Boolean =
        if (isPlaying) onTimeTick2().let { false } else false

    override fun setControlPadding(leftPadding: Int, topPadding: Int) {
        // The left padding is mirrored on the right, and the bottom padding is always zero.
        binding.root.setPadding(leftPadding, topPadding, leftPadding, 0)
    }

    /**
     * @param adDurationPosition 0: total ad length,  1: played ad length
     */
    fun setProgress(adDurationPosition: DoubleArray) {
        // Example: [30.0, 12.5] gives progress 12 and max 29. The remaining 17.5 seconds are
        // truncated to 17 and formatted as short-clip time.
        val adLength = adDurationPosition[0]
        val playedTime = adDurationPosition[1]
        binding.seekPosition.progress =  playedTime.toInt()
        binding.seekPosition.max = adLength.toInt() - 1
        val remainTime = (adLength - playedTime).toLong()
        binding.adEndTime.text = Util.convertSec2FormattedPlayTimeText(remainTime.toInt(), PlayerData.CONTENT_TYPE.SHORTCLIP)
    }

    override fun setVisibleWithTransition(visible: Boolean) {
        super.setVisibleWithTransition(visible)

        // In full view the ad label stays hidden whether the bar is shown or hidden, while the
        // gauge and remaining time follow the visible flag.
        if(playerData.uiType == PlayerData.UI_TYPE.FULLVIEW) {
            binding.adLabel.visibility = View.GONE
        }

        binding.seekPosition.visibility = if (visible) View.VISIBLE else View.GONE
        binding.adEndTime.visibility = if (visible) View.VISIBLE else View.GONE

    }
}
