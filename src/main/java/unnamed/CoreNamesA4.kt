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
typealias LoggerHolder = LogConfig
typealias Logger = ComposeLogger
typealias Logger5 = LogTag
typealias Spacing = Paddings
typealias ComposerSetterKeys = NodeSetters
typealias ResourceHelpers = PainterResources
typealias Bounds = androidx.compose.ui.geometry.Rect

val androidx.compose.ui.geometry.Rect.Companion.ZERO: androidx.compose.ui.geometry.Rect get() = androidx.compose.ui.geometry.Rect.Zero
val androidx.compose.ui.geometry.Rect.Companion.EMPTY: androidx.compose.ui.geometry.Rect get() = androidx.compose.ui.geometry.Rect.Zero
