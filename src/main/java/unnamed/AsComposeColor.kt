package unnamed

import androidx.compose.ui.graphics.Color

// The short drama list item's pieces that SharedHelpers lays out.

/** A packed colour of the theme as a Compose colour. */
val Long.asComposeColor: Color get() = Color(this.toULong())
