/*
 * Shrinks a text view's measured width to its widest laid-out line plus the left and right
 * padding, keeping the height from normal measurement.
 */
package com.ralromex.core.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.max

import kotlin.math.ceil

class TrimmedWidthTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // getLayout() is read only after super.onMeasure has laid out the text; with line widths
        // 120.3 and 98.0 the fold yields 120.3, and ceil turns that into 121 before padding is
        // added.
        val textWidth: Float = getLayout().run {
            (0 until lineCount).fold(0f) { acc, i -> max(acc, getLineWidth(i)) }
        }
        setMeasuredDimension(
            paddingLeft + paddingRight + ceil(textWidth).toInt(),
            measuredHeight
        )
    }
}
