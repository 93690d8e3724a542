@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Where a page loader gets its pages. */
fun interface LoaderSource {
    fun load(page: Int): List<Any?>
}
