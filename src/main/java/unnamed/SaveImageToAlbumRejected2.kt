/*
 * Share result and web JS event wrapping a rejected image save; toString prints the name without
 * its trailing 2.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ImageShareResult

data class SaveImageToAlbumRejected2(
    val result: ImageShareResult
) : ShareResult, WebJsEvent {

    override fun toString(): String {
        return "SaveImageToAlbumRejected(result=$result)"
    }
}
