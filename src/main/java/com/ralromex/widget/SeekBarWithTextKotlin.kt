/*
 * Stacks three seek bars from the inflated binding (a progress fill, a draggable thumb bar and a
 * background with secondary progress) plus ad and KBO point overlays, and keeps their max and
 * progress values in step. Callers set uiType, seekBarEnabled, timeShiftMode and kbo, then call
 * updateSeekBarDrawables, updatePointDrawables and applyUiLayout to restyle. applyUiLayout ends in
 * updateLayout, which computes the trackWidth, thumbMarginStart and labelOffset that drawLabel
 * reads in onDraw to place a time label over the thumb. Touches on this view are forwarded to the
 * thumb bar, and the progress bar is disabled at init.
 */
package com.ralromex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ralromex.logger.TvingLog
import util.DpUtils
import kotlin.math.roundToInt
import net.cj.cjhv.gs.tving.R
import lr.SeekBarWithTextBinding
import com.ralromex.player.data.PlayerData.CONTENT_TYPE as ContentType
import com.ralromex.player.data.PlayerData.CONTENT_TYPE.LIVE
import com.ralromex.player.data.PlayerData.UI_TYPE as UiType
import com.ralromex.player.data.PlayerData.UI_TYPE.FULLVIEW
import com.ralromex.player.data.PlayerData.UI_TYPE.MINIVIEW
import com.ralromex.player.data.PlayerData.UI_TYPE.POPUPVIEW

/**
 * The (Context, AttributeSet) constructor lets the view be inflated from XML; the binding attaches
 * its children straight into this FrameLayout.
 */
class SeekBarWithTextKotlin(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // Bind the layout.
    private val binding = SeekBarWithTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy properties for on-demand initialization.
     */
    // --- Label (Tooltip) properties ---
    private val mLabelTextPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mLabelTextRect by lazy { Rect() }
    /**
     * Baseline y of the time label, set in updateLayout; while it is still 0 the text baseline
     * sits on the top edge, so the glyphs fall above the view.
     */
    private var labelOffset: Int = 0

    /**
     * Pixel height, truncated from the dimension; it feeds labelOffset.
     */
    private val mTextBoxHeight by lazy { resources.getDimension(R.dimen.textBoxHeight).toInt() }

    // --- SeekBar components ---
    val seekBarProgress by lazy { binding.seekBarProgress }
    /**
     * The max and progress getters and drawLabel all read this bar.
     */
    val seekBarThumb by lazy { binding.seekBarThumb }
    val seekBarBg by lazy { binding.seekBarBg }
    /**
     * Assigned only when a thumb drawable resolves; the enabled branch of updateSeekBarDrawables
     * reads it, so the first enabled call needs a drawable that loads.
     */
    private lateinit var mThumb: Drawable
    private var thumbMarginStart = 0
    /**
     * Usable pixel width for placing the label, 0 until updateLayout runs.
     */
    private var trackWidth = 0
    /**
     * Thumb size in pixels from updateSeekBarDrawables; one sixteenth of it is taken off
     * trackWidth.
     */
    private var thumbSize = 0

    /**
     * Lazy points for on-demand initialization.
     */
    val adPointView by lazy { binding.adPointView }
    val kboPointView by lazy { binding.kboPointView }

    /**
     * Properties
     */
    // --- Properties that control publicly settable state ---
    var seekBarEnabled: Boolean = true
        set(value) {
            // Enabling only sets the flag; the thumb drawable and margins change only when
            // updateSeekBarDrawables or applyUiLayout run again.
            field = value
            if (value) {
                mThumbTouchEnabled = true
            } else {
                // Only TIME_SHIFT content in timeShiftMode keeps mThumbTouchEnabled as it was and
                // reinstalls the thumb listener; every other disabled case clears the flag.
                if (contentType == ContentType.TIME_SHIFT) {
                    if (timeShiftMode) {
                        seekBarThumb.setOnTouchListener { view, motionEvent ->
                            // seekBarThumb is disabled.
                            if (! seekBarEnabled) return@setOnTouchListener true
                            // True on DOWN and MOVE, false on UP, CANCEL and other actions;
                            // returning false lets the SeekBar handle the event itself.
                            isTouching = motionEvent.actionMasked == MotionEvent.ACTION_DOWN || motionEvent.actionMasked == MotionEvent.ACTION_MOVE
                            invalidate()
                            false
                        }
                    } else {
                        mThumbTouchEnabled = false
                    }
                } else {
                    mThumbTouchEnabled = false
                }
            }
            invalidate()
        }

    /**
     * drawLabel draws only when this and timeShiftMode are both true.
     */
    var timeTextBoxVisible: Boolean = false

    /**
     * Gates guidelines, time labels, KBO point visibility and the floating label.
     */
    private var timeShiftMode: Boolean = false

    // Kbo (Korea Baseball Organization)
    var kbo: Boolean = false

    // Time
    var timeText: String = ""

    /**
     * Setting this restyles nothing until the update and applyUiLayout methods run again.
     */
    var uiType: UiType = MINIVIEW

    // Content type
    var contentType: ContentType = LIVE


    // --- Properties for Points ---
    val adPoints: List<Int>?
        get() = adPointView.points

    fun setAdPoints(points: List<Int>?) {
        adPointView.points = points
        invalidate()
    }

    val kboPoints: List<Int>?
        get() = kboPointView.points

    fun setKboPoints(points: List<Int>?) {
        kboPointView.points = points
        invalidate()
    }

    /**
     * Only drawable overrides are cleared; the point list stays.
     */
    fun clearKboPoints() {
        kboPointView.clearDrawableOverrides()
    }

    /**
     * Earlier overrides are cleared first, so this call leaves index as the one marked by it;
     * updatePointDrawables reloads the drawable for indices in drawableOverriddenIndices when
     * uiType changes.
     */
    fun setKboStartPointIndex(index: Int) {
        kboPointView.clearDrawableOverrides()
        val drawable = ContextCompat.getDrawable(
            kboPointView.context, overrideDrawableRes(uiType)
        )
        kboPointView.setPointDrawableAt(index, drawable)
    }


    // --- Delegated properties to the internal SeekBar ---
    var max: Int
        get() = seekBarThumb.max
        set(value) {
            // All five views share the same scale so point positions line up with the bars; the
            // getter reads the thumb bar.
            seekBarProgress.max = value
            seekBarThumb.max = value
            seekBarBg.max = value
            adPointView.max = value
            kboPointView.max = value
            invalidate()
        }

    var progress: Int
        get() = seekBarThumb.progress
        set(value) {
            // Moves the fill and thumb together; the background bar keeps its own values.
            seekBarProgress.progress = value
            seekBarThumb.progress = value
            invalidate()
        }

    var currentProgress: Int
        get() = seekBarProgress.progress
        set(value) {
            // Moves only the fill, so it can differ from the thumb position; the getter reads the
            // fill bar.
            seekBarProgress.progress = value
            invalidate()
        }

    var secondaryProgress: Int
        get() = seekBarBg.secondaryProgress
        set(value) {
            // Secondary progress lives only on the background bar.
            seekBarBg.secondaryProgress = value
            invalidate()
        }

    private var mThumbTouchEnabled: Boolean = true

    /**
     * Written only by the thumb touch listeners.
     */
    var isTouching: Boolean = false
        private set

    val isThumbTouchEnabled: Boolean
        get() = mThumbTouchEnabled

    var isTimeShiftMode: Boolean
        get() = timeShiftMode
        set(value) {
            // Only stores the flag; guidelines, labels and KBO visibility follow on the next
            // applyUiLayout or updatePointDrawables.
            timeShiftMode = value
        }

    init {
        TvingLog.d(">> SeekBarWithText()")
        // FrameLayout skips onDraw by default, and drawLabel runs only from onDraw.
        setWillNotDraw(false)
        initSeekBarWithText2()
    }

    private fun pointDrawableRes(uiType: UiType): Int {
        return if (uiType == FULLVIEW) R.drawable.kbo_point_fullview else R.drawable.kbo_point_miniview
    }

    private fun overrideDrawableRes(uiType: UiType): Int {
        return if (uiType == FULLVIEW) R.drawable.override_kbo_fullview else R.drawable.override_kbo_miniview
    }


    /**
     * The minute count is formatted through the R.string.time_format resource.
     */
    private fun formatTime(minutes: Int): String {
        return resources.getString(R.string.time_format, minutes)
    }

    /**
     * Initializes all UI and logic for the SeekBar.
     */
    private fun initSeekBarWithText2() {
        TvingLog.d(">> initSeekBarWithText()")

        // Set padding to zero.
        seekBarProgress.setPadding(0, 0, 0, 0)
        // Zero padding on all three bars keeps their tracks at the same x positions.
        seekBarThumb.setPadding(0, 0, 0, 0)
        seekBarBg.setPadding(0, 0, 0, 0)
        // Disabled so input reaches only the thumb bar.
        seekBarProgress.isEnabled = false

        // Block thumb touches while the seek bar is disabled.
        seekBarThumb.setOnTouchListener { _, motionEvent ->
            // seekBarThumb is disabled.
            if (! seekBarEnabled) return@setOnTouchListener true
            // Same rule as the listener in the seekBarEnabled setter.
            isTouching = motionEvent.actionMasked == MotionEvent.ACTION_DOWN || motionEvent.actionMasked == MotionEvent.ACTION_MOVE
            invalidate()
            false
        }

        // Setup label paint
        mLabelTextPaint.apply {
            // White text with a 4px semi-transparent black shadow.
            color = Color.WHITE
            // Semi-transparent black shadow
            setShadowLayer(4f, 0f, 0f, 0x80000000.toInt())
            textSize = resources.getDimension(R.dimen.labelTextSize)
        }

        // Set default time text
        timeText = "0:00:00"


        // Runs with the defaults (MINIVIEW, enabled), so the miniview drawables and thumb load at
        // construction.
        updateSeekBarDrawables()
        updatePointDrawables()
    }

    private fun updateLayout() {
        // With mTextBoxHeight 40 and an empty text rect this gives 20 + 0 + 2 = 22.
        labelOffset = mTextBoxHeight / 2 + mLabelTextRect.height() / 2 + 2

        // Calculate paddings based on thumb margins
        val thumbLayoutParams = seekBarThumb.layoutParams as? ViewGroup.MarginLayoutParams
        thumbMarginStart = thumbLayoutParams?.marginStart ?: 0
        val thumbMarginEnd = thumbLayoutParams?.marginEnd ?: 0
        // measuredWidth is 0 before measurement. Example: width 1000, margins 0 and 24, thumbSize
        // 48 gives 1000 − 0 − 24 − 3 = 973.
        trackWidth = measuredWidth - thumbMarginStart - thumbMarginEnd - thumbSize / 16

        // Show the time labels once they are hidden and in time shift mode
        if (binding.timeGroup.visibility == View.GONE && timeShiftMode) {

            // Labels are filled before the group is shown; this runs only while the group is GONE,
            // so later max changes do not refresh them here.
            updateTimeLabels()

            binding.timeGroup.visibility = View.VISIBLE

            binding.timeGroup.requestLayout()
        }
    }

    private fun setGuidelines(guidelineStart: Int, guidelineEnd: Int) {
        // Guidelines move only in time-shift mode.
        if (timeShiftMode) {
            binding.guidelineStart.setGuidelineBegin(guidelineStart)
            binding.guidelineEnd.setGuidelineEnd(guidelineEnd)
        }
    }

    /**
     * The same margins go to the three bars but not to the point views; reassigning layoutParams
     * triggers a new layout.
     */
    private fun setMargins(seekBarMarginStart: Int, seekBarMarginEnd: Int) {
        run {
            val newLayoutParams = seekBarProgress.layoutParams as? MarginLayoutParams
            if (newLayoutParams != null) {
                newLayoutParams.marginStart = seekBarMarginStart
                newLayoutParams.marginEnd = seekBarMarginEnd
                seekBarProgress.layoutParams = newLayoutParams
            }
        }
        run {
            val newLayoutParams = seekBarThumb.layoutParams as? MarginLayoutParams
            if (newLayoutParams != null) {
                newLayoutParams.marginStart = seekBarMarginStart
                newLayoutParams.marginEnd = seekBarMarginEnd
                seekBarThumb.layoutParams = newLayoutParams
            }
        }
        run {
            val newLayoutParams = seekBarBg.layoutParams as? MarginLayoutParams
            if (newLayoutParams != null) {
                newLayoutParams.marginStart = seekBarMarginStart
                newLayoutParams.marginEnd = seekBarMarginEnd
                seekBarBg.layoutParams = newLayoutParams
            }
        }
    }

    /**
     * Each overridden index gets its own Drawable from a separate getDrawable call.
     */
    private fun applyPointDrawable(pointView: ProgressPointView, context: Context, resId: Int) {
        val overrideIndexes = pointView.drawableOverriddenIndices
        for (index in overrideIndexes) {
            pointView.setPointDrawableAt(
                index, ContextCompat.getDrawable(context, resId)
            )
        }
    }

    /**
     * Public API
     */
    fun applyUiLayout() {
        // Nothing happens while not VISIBLE, updateLayout included, so trackWidth keeps its
        // previous value.
        if (visibility == View.VISIBLE) {
            if (uiType == MINIVIEW) {
                // The end margin is 8dp only when enabled, leaving room at the end of the track.
                val seekBarMarginStart = DpUtils.dpToPx(context, 0.0f).toInt()
                var seekBarMarginEnd = 0
                if (seekBarEnabled) {
                    seekBarMarginEnd = DpUtils.dpToPx(context, 8.0f).toInt()
                }

                setMargins(seekBarMarginStart, seekBarMarginEnd)

                if (timeShiftMode) {
                    setGuidelines(seekBarMarginStart, seekBarMarginEnd)

                    // MINIVIEW hides the start and end time labels, while FULLVIEW shows them.
                    binding.timeLabelEnd.visibility = View.GONE
                    binding.timeLabelStart.visibility = View.GONE


                }
            } else if (uiType == FULLVIEW) {
                val seekBarMarginStart = DpUtils.dpToPx(context, 0.0f).toInt()
                var seekBarMarginEnd = 0
                if (seekBarEnabled) {
                    seekBarMarginEnd = DpUtils.dpToPx(context, 8.0f).toInt()
                }

                setMargins(seekBarMarginStart, seekBarMarginEnd)

                if (timeShiftMode) {
                    setGuidelines(seekBarMarginStart, seekBarMarginEnd)

                    binding.timeLabelEnd.visibility = View.VISIBLE
                    binding.timeLabelStart.visibility = View.VISIBLE

                }
            } else if (uiType == POPUPVIEW) {
                // POPUPVIEW uses DEFAULT_MARGIN_DP on both sides and moves no guidelines.
                val seekBarMargin = DpUtils.dpToPx(context, DEFAULT_MARGIN_DP.toFloat()).toInt()
                setMargins(seekBarMargin, seekBarMargin)

                if (timeShiftMode) {

                    binding.timeLabelEnd.visibility = View.GONE
                    binding.timeLabelStart.visibility = View.GONE


                }
            }


            updateLayout()
        }
    }

    private fun drawLabel(canvas: Canvas) {
        if (timeTextBoxVisible && timeShiftMode) {
            val textWidth = mLabelTextPaint.measureText(timeText)

            // Example: progress 30, max 120, trackWidth 973, margin 0, text width 100 gives
            // 0.25·973 − 50 = 193.25, so x is 193. With max 0 and progress 0 the float division
            // gives NaN, which toInt turns into 0.
            val x =
                (seekBarThumb.progress.toFloat() / seekBarThumb.max * trackWidth + thumbMarginStart - textWidth / 2).toInt()

            // Drawn with the baseline at labelOffset, so the text sits inside the view.
            canvas.drawText(timeText, x.toFloat(), labelOffset.toFloat(), mLabelTextPaint)
        }
    }

    private fun updateTimeLabels() {
        // max is read as seconds: 7200 gives 120 minutes, quarter 30, so the labels read 120, 90,
        // 60 and 30.
        val totalMinutes = max / 60f
        binding.timeLabelEnd.text = formatTime(totalMinutes.toInt())
        val quarterMinutes = totalMinutes / 4f
        binding.timeLabel3Q.text = formatTime((quarterMinutes * 3).toInt())
        binding.timeLabelHalf.text = formatTime((quarterMinutes * 2).toInt())
        binding.timeLabelQuarter.text = formatTime(quarterMinutes.toInt())
    }

    fun updatePointDrawables() {
        val pointDrawable = pointDrawableRes(uiType)
        val overrideDrawable = overrideDrawableRes(uiType)
        val mDrawable = ContextCompat.getDrawable(kboPointView.context, pointDrawable)
        // The base point drawable follows uiType: fullview or miniview.
        kboPointView.pointDrawable = mDrawable

        applyPointDrawable(kboPointView, kboPointView.context, overrideDrawable)

        // KBO points show only when kbo and timeShiftMode are both true.
        kboPointView.visibility = if (isKboVisible()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun isKboVisible(): Boolean = kbo && timeShiftMode

    fun updateSeekBarDrawables() {
        // 1. Set Progress and Background drawables based on UI type
        if (uiType == FULLVIEW) {
            seekBarProgress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_fullview)
            seekBarBg.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progressbg_fullview)
            adPointView.pointDrawable = ContextCompat.getDrawable(context, R.drawable.ad_point_fullview)
        } else {
            seekBarProgress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_miniview)
            seekBarBg.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progressbg_miniview)
            adPointView.pointDrawable = ContextCompat.getDrawable(context, R.drawable.ad_point_miniview)
        }

        // 2. Set Thumb drawable based on SeekBar enabled state
        if (seekBarEnabled) {
            val drawable: Drawable?
            val size: Int
            // FULLVIEW uses a 20dp thumb and every other type 12dp, rounded to pixels.
            if (uiType == FULLVIEW) {
                drawable = ContextCompat.getDrawable(context, R.drawable.seekbar_thumb_fullview)
                size = DpUtils.dpToPx(context, 20f).roundToInt()
            } else {
                // MINIVIEW, POPUPVIEW, etc.
                drawable = ContextCompat.getDrawable(context, R.drawable.seekbar_thumb_miniview)
                size = DpUtils.dpToPx(context, 12f).roundToInt()
            }
            // Keep the previous thumb when the drawable is missing
            if (drawable != null) {
                mThumb = drawable
            }
            // The size is updated even when the drawable failed to load.
            thumbSize = size
            mThumbTouchEnabled = true

            // Apply the thumb drawable
            seekBarThumb.thumb = mThumb
        } else {
            // SeekBar is disabled: Thumb is transparent and touch is off
            seekBarThumb.thumb = ColorDrawable(Color.TRANSPARENT)
            // A transparent drawable keeps the bar in place but hides the thumb.
            mThumbTouchEnabled = false
        }

        // 3. Ensure the Background thumb is always transparent
        seekBarBg.thumb = ColorDrawable(Color.TRANSPARENT)

        invalidate()
    }

    /**
     * Override methods
     */
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // "사용자 액션: drawLabel api는 오직 onDraw() 에서만 호출."
        drawLabel(canvas)
        // The label is drawn first; children draw afterwards in dispatchDraw and paint over it
        // where they overlap.
        super.onDraw(canvas)
    }

    @Synchronized
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * When disabled the event is consumed and dropped; otherwise it goes to the thumb bar with
     * coordinates unchanged from this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // seekBarThumb is disabled.
        if (! seekBarEnabled) return true
        return if (event != null) seekBarThumb.onTouchEvent(event) else false
    }

    companion object {
        /**
         * In dp; applyUiLayout converts it to pixels for POPUPVIEW margins.
         */
        const val DEFAULT_MARGIN_DP = 8
    }

}
