package unnamed

/** Compose's TextStyle, under the name its users give it (TextStyle2.kt, a copy of it, stays out). */
typealias TextStyle2 = androidx.compose.ui.text.TextStyle
