package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** A row's insets: its own padding ([dependency]) and the fixed horizontal one ([extra]). */
class CardInsets {
    var dependency: PaddingValues? = null
    var extra: Padding? = null
}
