/*
 * Converts dp to pixels and copies the current screen metrics.
 */
package com.ralromex.player.util

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

/** Screen metrics and dp conversion for the player views. */
object DisplayUtil2 {
    /**
     * The result is dp times density and is not rounded, so 16 dp at density 2.0 gives 32.0f.
     */
    @JvmStatic fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic fun getDisplayMetrics(context: Context, out: DisplayMetrics) {
        out.setTo(context.resources.displayMetrics)
    }
}
