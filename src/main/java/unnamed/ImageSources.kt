/*
 * Builds a ListImageSource straight from a url, category and kind.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

object ImageSources {
    @JvmStatic fun create(url: String?, category: String, kind: Int): ListImageSource = ListImageSource(url, category, kind)
}
