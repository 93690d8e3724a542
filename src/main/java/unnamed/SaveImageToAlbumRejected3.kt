/*
 * Floating action wrapping an image share result; prints as SaveImageToAlbumRejected.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ImageShareResult

data class SaveImageToAlbumRejected3(val result: ImageShareResult) : FloatingAction {

    override fun toString(): String = "SaveImageToAlbumRejected(result=$result)"
}
