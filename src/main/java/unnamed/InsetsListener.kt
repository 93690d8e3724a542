package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

interface InsetsListener : OnApplyWindowInsetsListener

/** Hands the larger of the cutout's top and left safe insets to an owner that keeps a cutout margin (kind 7: the sports status view). */
fun InsetsListener(owner: Any, kind: Int): InsetsListener = object : InsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val cutout = insets.displayCutout
        (owner as? CutoutMarginView)?.extraMarginStart = maxOf(cutout?.safeInsetTop ?: 0, cutout?.safeInsetLeft ?: 0).toFloat()
        return insets
    }
}
