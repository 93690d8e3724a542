/*
 * Holds a fixed overscroll glow color and draw padding, with value equality over those two fields.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Overscroll appearance configuration with a fixed glow color and draw padding.
 */
class OverscrollConfiguration {
    val glowColor: Color = Color(0xFF666666)
    val drawPadding: Padding = paddingOf(3, 0.0f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        return glowColor == other.glowColor && drawPadding == other.drawPadding
    }

    override fun hashCode(): Int {
        // Combines both field hashes, consistent with equals.
        return glowColor.hashCode() * 31 + drawPadding.hashCode()
    }

    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
    }
}
