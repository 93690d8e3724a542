package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Packed colours of a toggle chip (ComposeLayoutHelper's ThemedContainer) for each state: content,
 * border, background and icon when selected, unselected or disabled, and the accent when selected
 * or not. The constructor takes them in the order the default colours are built.
 */
data class ToggleColors(
    val selectedContent: Long,
    val selectedBackground: Long,
    val disabledBackground: Long,
    val unselectedContent: Long,
    val selectedBorder: Long,
    val disabledBorder: Long,
    val unselectedBorder: Long,
    val selectedIcon: Long,
    val disabledIcon: Long,
    val unselectedIcon: Long,
    val unselectedAccent: Long,
    val disabledContent: Long,
    val selectedAccent: Long,
    val unselectedBackground: Long,
) {
    companion object {
        /** The colour as state: animated towards a new target when [animated], else switched at once. */
        @JvmStatic
        fun animated(color: Long, animated: Boolean, composer: Composer, changed: Int): State<Color> {
            if (animated) {
                composer.startReplaceGroup(-1030561474)
                @Suppress("UNCHECKED_CAST")
                val state = ColorAnimations.animate(color, null, "ToggleColor", composer, 0, 2) as State<Color>
                composer.endReplaceGroup()
                return state
            }
            composer.startReplaceGroup(-1030497153)
            val state = SnapshotStateKt.rememberUpdatedState(Color(color.toULong()), composer)
            composer.endReplaceGroup()
            return state
        }
    }
}
