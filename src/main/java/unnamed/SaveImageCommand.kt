package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo

/** Saves the page's image to the album; the page hears back under the request id. */
data class SaveImageCommand(val webView: WebView, val info: SaveImageToAlbumInfo) : ShareCommand
