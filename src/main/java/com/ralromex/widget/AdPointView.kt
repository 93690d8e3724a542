/*
 * Draws one marker drawable at each value in points. Each marker sits across the padded width in
 * proportion to max and is centred vertically. Setting points or max requests a redraw.
 */
package com.ralromex.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import java.lang.Math as MathUtils
import net.cj.cjhv.gs.tving.R
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader

class AdPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val pointDrawable = DrawableLoader.getDrawable(context, R.drawable.ad_point)!!

    var points: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Values of zero or below are ignored, which keeps the division in onDraw nonzero, but a
     * redraw is still requested.
     */
    var max: Int = 100
        set(value) {
            if (value > 0) {
                field = value
            }
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val points = points ?: return
        // The marker width is subtracted so a marker at max stays inside the padding. With width
        // 200, no padding and a 20px marker, point 50 of 100 centres at 180 * 50 / 100 + 0 + 10 =
        // 100.
        val drawableWidth = width - paddingLeft - paddingRight - pointDrawable.getIntrinsicWidth()
        val pointDrawableWidth = pointDrawable.getIntrinsicWidth() / 2f
        val y = (height - paddingTop - paddingBottom) / 2f + paddingTop
        for (point in points) {
            val x = (drawableWidth * point.toFloat()) / max + paddingLeft + pointDrawableWidth
            // the marker is drawn as a square sized by its half width
            pointDrawable.setBounds(MathUtils.round(x - pointDrawableWidth), MathUtils.round(y - pointDrawableWidth), MathUtils.round(x + pointDrawableWidth), MathUtils.round(y + pointDrawableWidth))
            pointDrawable.draw(canvas)
        }
    }
}
