// More served library types under the names that the P10 (share a) files use.
package unnamed

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
typealias SequenceYieldScope = kotlin.sequences.SequenceScope<Any?>
typealias InitializerApi = androidx.datastore.core.InitializerApi<Any?>
typealias SuspendMarkers = SuspendMarker
typealias CoroutineMarkers = SuspendMarker
typealias ImeOptions = androidx.compose.ui.text.input.ImeOptions
typealias TransformedText = androidx.compose.ui.text.input.TransformedText
typealias OffsetMapping = androidx.compose.ui.text.input.OffsetMapping
typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias InspectorData = androidx.compose.ui.platform.InspectorInfo
typealias ListLayoutInfo = androidx.compose.foundation.lazy.LazyListLayoutInfo
typealias ImmutableItems<E> = kotlinx.collections.immutable.ImmutableList<E>
