package unnamed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Builds a TextStyleScale. Its itemState parameter becomes the font weight.
 */
object TextStyleScales {
    fun of(fontSize: TextUnit, itemState: FontWeight, isAccessibility: Boolean) = TextStyleScale(fontSize, itemState, isAccessibility)
}
