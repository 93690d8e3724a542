package unnamed

import androidx.core.graphics.Insets

/** The system bar and status bar insets and the display cutout, if any, of one dispatch. */
data class WindowInsetsValues(
    val statusBars: Insets = Insets.NONE,
    val systemBars: Insets = Insets.NONE,
    val cutout: CutoutValue? = null,
) {
    fun left(): Int = systemBars.left

    fun right(): Int = systemBars.right
}
