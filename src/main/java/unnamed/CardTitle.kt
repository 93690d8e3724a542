package unnamed

import androidx.compose.runtime.Composer

// The cards CommonUtils' item renderers show: each is a plain card of what it is handed (its title),
// tapped through the onClick it is given; in the compiled call form (explicit Composer and flags).

/** The title a card shows for [content]: a titled holder's title, an image's title, else its text. */
internal fun cardTitle(content: Any?): String = when (content) {
    null -> ""
    is TitledDataHolder -> content.data.title
    is ImageContent -> content.title
    else -> content.toString()
}
