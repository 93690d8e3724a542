/*
 * Implements a vertical seek bar on top of the horizontal base SeekBar. Measurement and size
 * passes swap width and height, and drawing rotates the canvas to match. Touches map the y
 * position to progress, with the top at max. The stored change listener hears about programmatic
 * changes with fromUser false and touch changes with true. A quick tap with no movement goes to
 * the touch-cancelled listener instead of changing progress.
 */
package com.ralromex.player.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.ralromex.player_library.R.drawable as DrawableRes

class PlayerVerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Kept here rather than in the base SeekBar, so the only callbacks it gets are the ones this
     * class sends.
     */
    private var seekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null

    private var touchCancelledListener: OnTouchCancelledListener? = null

    /**
     * Last progress reported during ACTION_MOVE, so a move that leaves progress unchanged sends no
     * callback.
     */
    private var lastProgress = 0

    private var downX = 0f

    private var downY = 0f

    private var moved = false

    val threshold = 25

    init {
        initStyle(context)
    }

    override fun setProgress(progress: Int, animate: Boolean) {
        super.setProgress(progress, animate)
        if (seekBarChangeListener != null) {
            seekBarChangeListener?.onProgressChanged(this, progress, false)
        }

        relayout()
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        seekBarChangeListener?.onProgressChanged(this, progress, false)

        relayout()
    }

    private fun initStyle(context: Context) {
        progressDrawable = ContextCompat.getDrawable(context, DrawableRes.ic_volume_player)
        thumb = ColorDrawable(Color.TRANSPARENT)
    }

    private fun relayout() {
        // Re-runs the size pass with the current width and height (old sizes passed as 0) so the
        // base class recomputes its drawable bounds after every progress change.
        onSizeChanged(super.getWidth(), super.getHeight(), 0, 0)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotating by -90 degrees stands the bar upright, and shifting by -height brings the
        // rotated drawing back inside the view, so progress grows from bottom to top.
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)

        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Swaps the measured sides so the base class's horizontal measurement becomes a vertical
        // one.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Hands the base class swapped sizes so it lays the track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                isSelected = true
                moved = false
                downX = event.x
                downY = event.y

                seekBarChangeListener?.onStartTrackingTouch(this)

                relayout()
            }
            MotionEvent.ACTION_MOVE -> {
                isPressed = true
                isSelected = true
                // Inverts y so that the top means max: with max 100 and height 400, a y of 100
                // gives 100 - 25 = 75.
                super.setProgress(max - ((max * event.y) / height).toInt())

                if (lastProgress != progress) {
                    lastProgress = progress
                    seekBarChangeListener?.onProgressChanged(this, progress, true)
                }

                relayout()
                moved = true
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                isSelected = false

                // A touch shorter than 200 ms with no ACTION_MOVE counts as a tap: it reports
                // onCancelled and skips both the progress update and onStopTrackingTouch, even
                // though onStartTrackingTouch was already sent on ACTION_DOWN.
                if ((event.eventTime - event.downTime) < 200 && !moved) {
                    touchCancelledListener?.onCancelled()
                    return true
                }

                super.setProgress(max - ((max * event.y) / height).toInt())

                seekBarChangeListener?.onProgressChanged(this, progress, true)
                seekBarChangeListener?.onStopTrackingTouch(this)

                relayout()
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                isSelected = false

                touchCancelledListener?.onCancelled()
            }
        }
        return true
    }

    fun setOnPlayerVerticalSeekBarTouchCancelledListener(listener: OnTouchCancelledListener) {
        touchCancelledListener = listener
    }

    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        // A null listener is ignored, so the earlier listener stays registered.
        if (listener != null) {
            seekBarChangeListener = listener
        }
    }

    interface OnTouchCancelledListener {
        fun onCancelled()
    }
}
