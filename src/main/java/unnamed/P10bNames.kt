// Served library types and project classes under the names the P10 files use.
package unnamed

typealias LocalizedText = MultiLanguageDto
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
typealias FocusProperties = androidx.compose.ui.focus.FocusProperties
typealias SevenArgBase = Function<*>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
