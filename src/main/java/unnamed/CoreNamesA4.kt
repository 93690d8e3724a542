// Names under which the core's compiled composables reach Compose helpers that stand elsewhere in the tree.
package unnamed

import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList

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
typealias Spacing = Paddings
typealias ComposerSetterKeys = NodeSetters
typealias ResourceHelpers = PainterResources
typealias Bounds = androidx.compose.ui.geometry.Rect

val androidx.compose.ui.geometry.Rect.Companion.ZERO: androidx.compose.ui.geometry.Rect get() = androidx.compose.ui.geometry.Rect.Zero
val androidx.compose.ui.geometry.Rect.Companion.EMPTY: androidx.compose.ui.geometry.Rect get() = androidx.compose.ui.geometry.Rect.Zero
typealias ComposeNode = ComposeRuntimeSupport
typealias LocalValueMap = androidx.compose.runtime.CompositionLocalMap
typealias StateSnapshot = androidx.compose.runtime.snapshots.Snapshot

/** The screen orientation a player screen locks to or reads. */
enum class DeviceOrientation { PORTRAIT, LANDSCAPE }

/** The digest of a keyed hash. */
enum class HashType { SHA1, SHA224, SHA256, SHA384, SHA512 }
typealias ColorResources = androidx.appcompat.content.res.AppCompatResources
typealias LoggingScope = kotlinx.coroutines.Job

/** A view model's coroutine scope, as the compiled callers reach it. */
object ViewModelScopeProvider {
    @JvmStatic fun scopeOf(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun viewModelScope(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}

/** The shared empty list the compiled callers fall back to. */
object EmptyItemList {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}

/** Material's switch measures: track, thumb and the thumb's inset. */
object SwitchComponents {
    val trackWidth = 52.dp
    val trackHeight = 32.dp
    val thumbSize = 24.dp
    val uncheckedThumbSize = 16.dp
    val thumbPadding = (trackHeight - thumbSize) / 2
}
typealias EmptyUiModifier = EmptyModifier

/** Immutable lists as the compiled view models build them. */
object ImmutableLists {
    @JvmStatic fun <T> of(vararg items: T): kotlinx.collections.immutable.PersistentList<T> = kotlinx.collections.immutable.persistentListOf(*items)
    @JvmStatic fun <T> copyOf(items: Iterable<T>): kotlinx.collections.immutable.PersistentList<T> = items.toPersistentList()
}

/** Padding values from start, top, end and bottom in dp. */
fun Padding(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Pixel and dp helpers: areEqual lets NaN match NaN, toDp divides by the display density. */
object DimensionUtils {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = java.lang.Float.compare(a, b) == 0
    @JvmStatic fun toDp(px: Int): Int = (px / android.content.res.Resources.getSystem().displayMetrics.density).toInt()
}
