/*
 * Adds a FontWeight.Regular alias that returns the standard Normal weight.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.Regular: FontWeight get() = Normal
