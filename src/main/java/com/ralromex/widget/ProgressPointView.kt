/*
 * Draws a drawable at each value in points that lies between 0 and max, placing it horizontally in
 * proportion to max and centring it vertically. Overrides keyed by list index let single points
 * use another drawable at its own size. Changing points, the default drawable, max or the
 * overrides requests a redraw, and nothing is drawn while points or pointDrawable is null.
 */
package com.ralromex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import java.lang.Math as MathUtils

class ProgressPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {

    var points: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    var pointDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Non-positive values are dropped, and no redraw is requested for them.
     */
    var max: Int = 100
        set(value) {
            if (value > 0) {
                field = value
                invalidate()
            }
        }

    // per-index drawables that replace pointDrawable
    private val overriddenDrawables = SparseArray<Drawable?>()

    private fun drawPoint(canvas: Canvas, drawable: Drawable, x: Float, y: Float, pointDrawableWidth: Float = drawable.intrinsicWidth / 2f, pointDrawableHeight: Float = drawable.intrinsicHeight / 2f) {
        drawable.setBounds(MathUtils.round(x - pointDrawableWidth), MathUtils.round(y - pointDrawableHeight), MathUtils.round(x + pointDrawableWidth), MathUtils.round(y + pointDrawableHeight))
        drawable.draw(canvas)
    }

    private fun isPointInRange(point: Int): Boolean {
        return point in 0..max
    }

    fun clearDrawableOverrides() {
        overriddenDrawables.clear()
        invalidate()
    }

    /**
     * Keys are indices into points, not point values, and a null drawable removes the override for
     * that index.
     */
    fun setPointDrawableAt(pointIndex: Int, drawable: Drawable?) {
        if (drawable == null) {
            overriddenDrawables.delete(pointIndex)
        } else {
            overriddenDrawables.put(pointIndex, drawable)
        }
        invalidate()
    }

    /**
     * The list is built fresh on each read, and SparseArray keeps its keys sorted, so indices come
     * out ascending.
     */
    val drawableOverriddenIndices: List<Int>
        get() = mutableListOf<Int>().apply {
            repeat(overriddenDrawables.size()) {
                add(overriddenDrawables.keyAt(it))
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val points = points ?: return
        val pointDrawable = pointDrawable ?: return

        if (max == 0) {
            return
        }

        val drawableSpace = width - paddingStart - paddingEnd - pointDrawable.intrinsicWidth
        val pointDrawableWidth = pointDrawable.intrinsicWidth / 2f
        val pointDrawableHeight = pointDrawable.intrinsicHeight / 2f
        val y = (height - paddingTop - paddingBottom) / 2f + paddingTop

        for ((index, point) in points.withIndex()) {
            if (isPointInRange(point)) {
                // No half width is added here, so point 0 centres on paddingStart. With width 200,
                // no padding and a 20px marker, point 50 of 100 centres at 180 * 50 / 100 = 90.
                val x = (drawableSpace * point.toFloat()) / max + paddingStart
                // An override is sized by its own intrinsic dimensions through drawPoint's
                // defaults, while the fallback reuses the precomputed half sizes of pointDrawable.
                overriddenDrawables.get(index)?.let {
                    drawPoint(canvas, it, x, y)
                } ?: drawPoint(canvas, pointDrawable, x, y, pointDrawableWidth, pointDrawableHeight)
            }
        }
    }

}
