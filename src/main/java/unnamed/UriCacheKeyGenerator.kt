/*
 * Builds cache keys from a `Uri`. Android resource URIs also carry the current night-mode bits, so
 * light and dark variants of a resource never share a key.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri

class UriCacheKeyGenerator : CacheKeyProvider {
  override fun key(data: Any, options: RequestOptions): String {
    val uri = data as Uri
    if (uri.scheme == "android.resource") {
      val str = uri.toString()
      val configuration: Configuration = options.context.resources.configuration
      val configs: Array<Bitmap.Config> = BitmapConfigs.supported
      // Masks `uiMode` with `UI_MODE_NIGHT_MASK`. For example, night mode yields the suffix "-32"
      // and day mode "-16".
      return str + "-" + (configuration.uiMode and 0x30)
    }
    return uri.toString()
  }
}
