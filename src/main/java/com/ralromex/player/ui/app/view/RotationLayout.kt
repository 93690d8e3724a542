/*
 * Acts as a frame that hosts at most one child and fixes up measurement when that child is turned
 * sideways. After the normal FrameLayout pass, a child rotated by 90 or 270 degrees is re-measured
 * against an exact size, or this layout takes the child's swapped size. Each axis is handled in
 * turn, and the height step sees any child size the width step has just changed.
 */
package com.ralromex.player.ui.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ralromex.player.util.RotationAngles

class RotationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A second child throws, so onMeasure can treat getChildAt(0) as the only child.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (childCount > 0) {
            throw IllegalStateException("RotationLayout can host only one direct child")
        } else {
            super.addView(child, index, params)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val child = getChildAt(0)
        if (child == null) {
            return
        } else {
            val childRotationAngle = RotationAngles.normalizeAngle(child.rotation)
            // Angles of 90 or 270 give 90 and continue; 0 or 180 give 0 and keep the FrameLayout
            // measurement.
            if (childRotationAngle % 180 != 90) {
                return
            }

            // A child turned by 90 degrees swaps its width and height against this layout
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                // The child's height is shown as width. For example, with a layout width of 400
                // and a child of 600x300, the child is re-measured to 600x400.
                if (this.measuredWidth != child.measuredHeight) {
                    child.measure(
                        MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(this.measuredWidth, MeasureSpec.EXACTLY)
                    )
                }
            } else {
                // With no fixed width, this layout's width takes the child's height.
                setMeasuredDimension(child.measuredHeight, measuredHeight)
            }

            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                // For example, with a layout height of 800 and a child now 600x400, the child
                // becomes 800x400.
                if (measuredHeight != child.measuredWidth) {
                    child.measure(
                        MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
                    )
                }
            } else {
                // With no fixed height, this layout's height takes the child's width.
                setMeasuredDimension(measuredWidth, child.measuredWidth)
            }
        }
    }
}
