package unnamed

import androidx.compose.ui.layout.ContentScale

/** How the card's image is scaled: not at all (the request already asks for a 700 px image). */
object TextActionButton {
    @JvmField
    val NONE: ContentScale = ContentScale.None
}
