/*
 * Album save event wrapping an image share result; prints as SaveImageToAlbumRejected.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ImageShareResult

data class SaveImageToAlbumRejectedAlt(val result: ImageShareResult) : AlbumSaveEvent {

    override fun toString(): String = "SaveImageToAlbumRejected(result=$result)"
}
