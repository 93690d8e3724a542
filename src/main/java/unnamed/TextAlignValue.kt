package unnamed

/** Compose's TextAlign for its stored value (1 Left … 6 Justify), as the compiled Text calls box it. */
fun TextAlignValue(value: Int): androidx.compose.ui.text.style.TextAlign =
    androidx.compose.ui.text.style.TextAlign.values().getOrElse(value - 1) { androidx.compose.ui.text.style.TextAlign.Unspecified }
