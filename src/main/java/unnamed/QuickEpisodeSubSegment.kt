/*
 * Holds one run of text together with the Compose TextStyle and Color it is drawn with, as an
 * immutable value. equals compares all three fields, and hashCode folds them in the same order
 * with the factor 31, so equal segments always hash alike.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

public class QuickEpisodeSubSegment public constructor(public final val text: String, public final val textStyle: TextStyle, public final val color: Color) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickEpisodeSubSegment) return false

        if (text != other.text) return false
        if (textStyle != other.textStyle) return false
        if (color != other.color) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    public override fun toString(): String {
        val colorStr: String = color.toString()
        return "QuickEpisodeSubSegment(text=$text, textStyle=$textStyle, color=$colorStr)"
    }
}
