/*
 * Handles one window-insets callback for one of three screen types, chosen by kind, with target
 * cast to the matching type. Kind 0 moves guidelines to the bar insets unless fullscreen, kind 1
 * stores cutout offsets and asks the target to refresh its guidelines, and any other kind pads the
 * root view.
 */
package unnamed

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * kind must match target's real class, or the cast throws ClassCastException.
 */
class InsetsDispatcher(
    val target: Any,
    val kind: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        when (kind) {
            0 -> {
                (target as DownloadPlayerFragment).run {
                    val isFullscreen = (screenStateProvider as ScreenStateProvider2).state.value.isFullscreen
                    // Type mask that includes the system bars
                    val barInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, null).getInsets(519)
                    // In fullscreen both guidelines go to 0, so content reaches the screen edges.
                    binding.startGuideline.setGuidelineBegin(if (isFullscreen) 0 else barInsets.top)
                    binding.endGuideline.setGuidelineEnd(if (isFullscreen) 0 else barInsets.bottom)
                }
            }
            1 -> {
                (target as InsetsPaddingState).run {
                    val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, null).getDisplayCutout()
                    // The larger side wins, so left 80 and right 0 gives 80 for both sides; no
                    // cutout gives 0.
                    firstOffset = max(windowInsets?.safeInsetLeft ?: 0, windowInsets?.safeInsetRight ?: 0)
                    secondOffset = max(windowInsets?.safeInsetTop ?: 0, windowInsets?.safeInsetBottom ?: 0)
                    updateGuidelines(false)
                }
            }
            else -> {
                (target as MultiPlayerFragment).run {
                    val displayCutout = WindowInsetsCompat.toWindowInsetsCompat(insets, null).getDisplayCutout()
                    val horizontal = max(displayCutout?.safeInsetLeft ?: 0, displayCutout?.safeInsetRight ?: 0)
                    val vertical = max(displayCutout?.safeInsetTop ?: 0, displayCutout?.safeInsetBottom ?: 0)
                    binding.root.setPadding(horizontal, vertical, horizontal, vertical)
                }
            }
        }
        // Insets are returned unchanged, not consumed.
        return insets
    }
}
