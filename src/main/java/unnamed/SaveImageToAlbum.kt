/*
 * Feedback event pairing a WebView with its SaveImageToAlbumInfo.
 */
package unnamed

import android.webkit.WebView

import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo

data class SaveImageToAlbum(val view: WebView, val info: SaveImageToAlbumInfo) : FeedbackEvent()
