package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.ImageShareResult

/**
 * Rejected request to save an image to the album.
 *
 * @property view      WebView the request came from
 * @property result    rejection result
 */
data class SaveImageToAlbumRejected(
    val view: WebView,
    val result: ImageShareResult,
) : ImageShareEvent()
