package unnamed

/** TextRange's reads as the compiled text field code calls them. */
object TextRanges {
    val zero: androidx.compose.ui.text.TextRange = androidx.compose.ui.text.TextRange.Zero
    /** TextRange's companion, which the compiled packing code reads before it packs a range. */
    val stable = androidx.compose.ui.text.TextRange.Companion
    @JvmStatic fun collapsed(range: androidx.compose.ui.text.TextRange): Boolean = range.collapsed
    @JvmStatic fun min(range: androidx.compose.ui.text.TextRange): Int = range.min
    @JvmStatic fun max(range: androidx.compose.ui.text.TextRange): Int = range.max
    @JvmStatic fun length(range: androidx.compose.ui.text.TextRange): Int = range.length
}
