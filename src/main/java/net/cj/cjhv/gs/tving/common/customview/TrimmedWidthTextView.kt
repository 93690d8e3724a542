package net.cj.cjhv.gs.tving.common.customview

import android.content.Context
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.ceil

/**
 * A TextView that measures its width based on the actual text content,
 * trimming any trailing whitespace/empty space at the end of lines.
 *
 * This is useful when you have a long text but need the view width to
 * wrap around the maximum line width rather than the full text bounds.
 *
 * Works for both single-line and multi-line (wrapped) text.
 */
class TrimmedWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Overrides only the measured width; the height from the default measurement is kept as is.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // First let AppCompatTextView do its default measurement
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The layout is only read after super.onMeasure, because the default measurement is what
        // builds it.
        val layout: Layout = this.layout
        // The widest line decides the width, so a wrapped paragraph whose longest line is 180.4px
        // with 16px padding on each side measures 213px instead of the full available width.
        val trimmedWidth = ceil(maxLineWidth(layout)).toInt()

        // Line widths exclude padding, so it is added back to keep the text from being clipped.
        val paddingWidth = paddingLeft + paddingRight
        setMeasuredDimension(
            trimmedWidth + paddingWidth,
            measuredHeight
        )
    }

    /**
     * Returns 0 when the layout has no lines, which leaves the view only as wide as its padding.
     */
    private fun maxLineWidth(layout: Layout): Float {
        var max = 0f
        for (i in 0 until layout.lineCount) {
            max = maxOf(max, layout.getLineWidth(i))
        }
        return max
    }
}
