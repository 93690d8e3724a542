// Names under which the core's compiled composables reach Compose helpers that stand elsewhere in the tree.
package unnamed

typealias ComposeColors = SizeModifiers
typealias Modifier2Factory = SizeModifiers
typealias ShapeUtils = Backgrounds

/** TextRange's reads as the compiled text field code calls them. */
object TextRanges {
    val zero: androidx.compose.ui.text.TextRange = androidx.compose.ui.text.TextRange.Zero
    @JvmStatic fun collapsed(range: androidx.compose.ui.text.TextRange): Boolean = range.collapsed
    @JvmStatic fun min(range: androidx.compose.ui.text.TextRange): Int = range.min
    @JvmStatic fun max(range: androidx.compose.ui.text.TextRange): Int = range.max
    @JvmStatic fun length(range: androidx.compose.ui.text.TextRange): Int = range.length
}

typealias DownloadDao = HttpDataSourceImpl
