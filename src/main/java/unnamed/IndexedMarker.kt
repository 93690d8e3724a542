@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** A position marker. */
data class IndexedMarker(val index: Int)
