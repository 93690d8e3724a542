package net.cj.cjhv.gs.tving.common.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * The older screens' auto layout: a layout drawn for the base UI width ([CNUtilDip.UI_PORTRAIT_WDIP]
 * in portrait, [CNUtilDip.UI_LANDSCAPE_WDIP] in landscape) is scaled to the device's width.
 * A `mode` of 1 means the portrait base, any other the landscape base; calls without a mode use
 * the portrait base. [applyScale] scales the sizes and text sizes of a view and all its children.
 */
object ViewUtils {
    private const val PORTRAIT = 1

    private fun metrics() = Resources.getSystem().displayMetrics

    /** The ratio of the screen's short side to the base UI width of [mode]. */
    @JvmStatic
    fun getLayoutRatio(context: Context?, mode: Int): Float {
        val m = context?.resources?.displayMetrics ?: metrics()
        val widthDp = minOf(m.widthPixels, m.heightPixels) / m.density
        return widthDp / (if (mode == PORTRAIT) CNUtilDip.UI_PORTRAIT_WDIP else CNUtilDip.UI_LANDSCAPE_WDIP)
    }

    @JvmStatic fun getScaleRatio(context: Context?, mode: Int): Float = getLayoutRatio(context, mode)

    /** The portrait scale of this device. */
    @JvmStatic fun getScale(): Float = getLayoutRatio(null, PORTRAIT)
    @JvmStatic fun getScaleRatio(): Float = getScale()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context?.resources?.displayMetrics ?: metrics())

    @JvmStatic fun dpToPx(context: Context?, dp: Int): Float = dpToPx(context, dp.toFloat())

    /** [dp] in pixels, scaled to the screen like the layouts. */
    @JvmStatic fun getScaledPixel(context: Context?, dp: Float): Float = dpToPx(context, dp) * getLayoutRatio(context, PORTRAIT)

    /** A size in pixels of the base layout, scaled to the screen. */
    @JvmStatic fun scaleSize(context: Context?, px: Int): Float = px * getLayoutRatio(context, PORTRAIT)

    /** Scales [view] and its children for the base of [mode]. */
    @JvmStatic
    fun applyScale(mode: Int, view: View?) {
        if (view == null) return
        CNUtilDip.applyAutoLayout(view.resources.displayMetrics, mode, view)
    }

    @JvmStatic fun applyScale(view: View?) = applyScale(PORTRAIT, view)

    /**
     * Sets [view]'s width and height in base-layout dp (a negative size is kept as it is) and its
     * text size in dp, each scaled to the screen.
     */
    @JvmStatic
    fun applyTextSize(view: TextView?, widthDp: Int, heightDp: Int, textSizeDp: Int) {
        if (view == null) return
        val ratio = getLayoutRatio(view.context, PORTRAIT)
        view.layoutParams?.let { lp ->
            if (widthDp >= 0) lp.width = (dpToPx(view.context, widthDp) * ratio).toInt()
            if (heightDp >= 0) lp.height = (dpToPx(view.context, heightDp) * ratio).toInt()
            view.layoutParams = lp
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp * ratio)
    }

    /** Sets [view]'s size and margins, given in base-layout dp (MATCH_PARENT/WRAP_CONTENT kept), scaled to the screen. */
    @JvmStatic
    fun applyLayoutParams(view: View?, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int) {
        val lp = view?.layoutParams ?: return
        val ratio = getLayoutRatio(view.context, PORTRAIT)
        fun px(dp: Int) = (dpToPx(view.context, dp) * ratio).toInt()
        lp.width = if (width < 0) width else px(width)
        lp.height = if (height < 0) height else px(height)
        if (lp is ViewGroup.MarginLayoutParams) lp.setMargins(px(left), px(top), px(right), px(bottom))
        view.layoutParams = lp
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = activity.getColor(colorRes)
    }


    /** Shows [activity] full screen (over the status bar) when [fullScreen], else with the status bar. */
    @JvmStatic
    fun applyWindowFlags(activity: Activity, fullScreen: Boolean) {
        if (fullScreen) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, colorRes: Int) {
        activity.window.navigationBarColor = activity.getColor(colorRes)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** Gives [view] a rounded border of [strokeWidth] pixels in [color], with corners of [radius] pixels. */
    @JvmStatic
    fun setRoundedBorder(view: View?, radius: Number, strokeWidth: Number, color: Int) {
        view ?: return
        view.background = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setStroke(strokeWidth.toInt(), color)
        }
    }

    /** Gives [view] a top margin of the status bar's height and a bottom margin of the navigation bar's, both in dp. */
    @JvmStatic
    fun updateMargin(view: View?, statusBarDp: Number, navigationBarDp: Number) {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = dpToPx(view.context, statusBarDp.toFloat()).toInt()
        lp.bottomMargin = dpToPx(view.context, navigationBarDp.toFloat()).toInt()
        view.layoutParams = lp
    }
}
