package hr

import android.view.View
import android.view.ViewGroup
import util.DpUtils

/** Sets the named sides of a view's margins in dp; the other sides keep their margins. */
fun setMarginsDp(view: View, left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val px = { dp: Float -> DpUtils.dpToPx(view.context, dp).toInt() }
    lp.setMargins(left?.let(px) ?: lp.leftMargin, top?.let(px) ?: lp.topMargin, right?.let(px) ?: lp.rightMargin, bottom?.let(px) ?: lp.bottomMargin)
    view.layoutParams = lp
}
