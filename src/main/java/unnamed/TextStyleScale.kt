/*
 * Groups a font size, a font weight and an accessibility flag, compared by value.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class TextStyleScale(val fontSize: TextUnit, val fontWeight: FontWeight, val isAccessibility: Boolean)
