package unnamed

/** How a short-drama card is sized in its list: the layout picks the card's aspect ratio and width from it. */
sealed class DisplayMode {
    data object Default : DisplayMode()
    data object FullWidth : DisplayMode()
    data object FixedSize : DisplayMode()
    data object ThreeQuarterWidth : DisplayMode()
    data object QuarterWidth : DisplayMode()
}
