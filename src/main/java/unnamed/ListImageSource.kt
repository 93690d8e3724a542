@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** An image to load for a list item, with its content category. */
data class ListImageSource(val url: String?, val category: String, val kind: Int)
