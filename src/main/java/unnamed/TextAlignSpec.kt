/*
 * Builds a Compose TextAlign from its stored int through TextAlignValue.
 */
package unnamed

fun TextAlignSpec(value: Int): androidx.compose.ui.text.style.TextAlign = TextAlignValue(value)
