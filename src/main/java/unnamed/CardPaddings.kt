package unnamed

// The card style values that FileFactory's factories build.

/** A card's outer and inner paddings and the insets of its three rows. */
data class CardPaddings(val outer: Padding, val inner: Padding, val first: CardInsets, val second: CardInsets, val third: CardInsets)
