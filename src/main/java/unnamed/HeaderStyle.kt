package unnamed

import androidx.compose.ui.text.TextStyle

// The section headers that ActivityUtils' history composables draw (watch-history header, playlist
// header), in the compiled-call form they are called in: a title, and a trailing text action or the
// edit mode's actions.

/** How a section header's title is drawn; null draws the default title style. */
class HeaderStyle(@JvmField val textStyle: TextStyle)
