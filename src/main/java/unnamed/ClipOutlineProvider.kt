package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The rounded outline the pop-ups clip to: kind 3 rounds every corner (the back-office pop-up's
 * pager), kind 4 only the top corners (the information bottom sheet, whose bottom edge meets the
 * screen's).
 */
class ClipOutlineProvider(private val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = 16f * view.resources.displayMetrics.density
        if (kind == 4) {
            // The outline runs past the bottom edge so only the top corners show rounded.
            outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        } else {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
