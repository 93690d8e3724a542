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
    /** TextRange's companion, which the compiled packing code reads before it packs a range. */
    val stable = androidx.compose.ui.text.TextRange.Companion
    @JvmStatic fun collapsed(range: androidx.compose.ui.text.TextRange): Boolean = range.collapsed
    @JvmStatic fun min(range: androidx.compose.ui.text.TextRange): Int = range.min
    @JvmStatic fun max(range: androidx.compose.ui.text.TextRange): Int = range.max
    @JvmStatic fun length(range: androidx.compose.ui.text.TextRange): Int = range.length
}

typealias DownloadDao = HttpDataSourceImpl
typealias Logger = ComposeLogger
typealias Spacing = Paddings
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

/** A view model's coroutine scope, as the compiled callers reach it. */
object ViewModelScopeProvider {
    @JvmStatic fun scopeOf(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun viewModelScope(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}

/** The shared empty list the compiled callers fall back to. */
object EmptyItemList {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}
typealias EmptyUiModifier = androidx.compose.ui.Modifier

/** Immutable lists as the compiled view models build them. */
object ImmutableLists {
    @JvmStatic fun <T> of(vararg items: T): kotlinx.collections.immutable.PersistentList<T> = kotlinx.collections.immutable.persistentListOf(*items)
    @JvmStatic fun <T> copyOf(items: Iterable<T>): kotlinx.collections.immutable.PersistentList<T> = items.toPersistentList()
}

/** Pixel and dp helpers: areEqual lets NaN match NaN, toDp divides by the display density. */
object DimensionUtils {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = java.lang.Float.compare(a, b) == 0
    @JvmStatic fun toDp(px: Int): Int = (px / android.content.res.Resources.getSystem().displayMetrics.density).toInt()
}
typealias ViewLookup = androidx.viewbinding.ViewBindings
typealias NodeConstructors = NodeFactories
typealias LogSettings = LogConfig
typealias LoggerConfig = LogConfig
typealias Job = kotlinx.coroutines.Job

/** Argument checks of the compiled library code: a null argument throws NullPointerException with the message. */
object NullChecks {
    @JvmStatic @JvmOverloads fun <T> checkNotNull(value: T?, message: String = "Argument must not be null"): T = value ?: throw NullPointerException(message)
    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)
}

/** The exceptions the compiled runtime code throws through helpers. */
object Throwers {
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun argumentError(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun appendAndThrow(value: Int, builder: StringBuilder): Nothing = throw IllegalArgumentException(builder.append(value).toString())
}
typealias Direction = androidx.compose.ui.unit.LayoutDirection
typealias MutableInteractions = androidx.compose.foundation.interaction.MutableInteractionSource
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
typealias GifImage = com.bumptech.glide.load.resource.gif.GifDrawable

/** The marker a suspending call returns when it suspended. */
object SuspendMarker {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** The main axis of a row or column layout. */
enum class LayoutOrientation { Horizontal, Vertical }

/** Kotlin's collection helpers as the compiled callers name them. */
object CollectionHelpers {
    @JvmStatic fun <T> elementAtOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
    @JvmStatic fun <T> itemAtOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
    @JvmStatic fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
    @JvmStatic fun <T> lastElement(list: List<T>): T = list.last()
    @JvmStatic fun <T> last(items: Iterable<T>): T = items.last()
    @JvmStatic fun <T> withoutLast(list: List<T>): List<T> = list.dropLast(1)
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
}

/** A when over a sealed or enum value that matched no branch. */
object WhenBranches {
    @JvmStatic fun fail(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noWhenBranchMatchedException(): Nothing = throw NoWhenBranchMatchedException()
}
typealias BitmapPool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
typealias CornerRadius = androidx.compose.ui.geometry.CornerRadius
typealias DialogProperties = androidx.compose.ui.window.DialogProperties
typealias DraggableState = androidx.compose.foundation.gestures.DraggableState
typealias FocusState = androidx.compose.ui.focus.FocusState
typealias LifecycleEventObserver = androidx.lifecycle.LifecycleEventObserver
typealias ListenableWorker = androidx.work.ListenableWorker
typealias JsonDecoder = kotlinx.serialization.json.JsonDecoder
typealias JsonEncoder = kotlinx.serialization.json.JsonEncoder
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PointerInputModifierNode = androidx.compose.ui.node.PointerInputModifierNode
typealias ResponseBody = okhttp3.ResponseBody
typealias SwitchColors = androidx.compose.material3.SwitchColors
typealias WindowInfo = androidx.compose.ui.platform.WindowInfo
typealias WorkSpec = androidx.work.impl.model.WorkSpec
typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
typealias Resetter = com.bumptech.glide.util.pool.FactoryPools.Resetter<Any?>
typealias BoxAlignments = Alignments

/** The coroutine context key of a job. */
object JobKeys {
    @JvmField val KEY: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
    @JvmField val JOB: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}
typealias Requirements = androidx.media3.exoplayer.scheduler.Requirements
