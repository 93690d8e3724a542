// The card style values that FileFactory's factories build.
package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** A card's outer and inner paddings and the insets of its three rows. */
data class CardPaddings(val outer: Padding, val inner: Padding, val first: CardInsets, val second: CardInsets, val third: CardInsets)

/** A row's insets: its own padding ([dependency]) and the fixed horizontal one ([extra]). */
class CardInsets {
    var dependency: PaddingValues? = null
    var extra: Padding? = null
}

/** A container drawn with [textStyle] (the default text style when null). */
class StyledContainer(val textStyle: TextStyle2?)
