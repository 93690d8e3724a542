package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.onSaveImageToAlbum
import com.ralromex.core.webkit.js.onShareSocialMedia

/**
 * Answers a page's save (kind 28) or share (kind 27) call with its failure reason, null for a success;
 * a call without a request id gets no answer.
 */
class WebResultCallback(private val kind: Int, private val info: Any, private val webView: WebView) : (String?) -> Unit {
    override fun invoke(reason: String?) {
        when (kind) {
            28 -> ImageShareResult.orNull((info as SaveImageToAlbumInfo).requestId, reason)?.let { webView.onSaveImageToAlbum(it) }
            else -> ImageShareResult.orNull((info as ShareSocialMediaInfo).requestId, reason)?.let { webView.onShareSocialMedia(it) }
        }
    }
}
