package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo

/** Shares images to a social app (Instagram story). */
data class ShareSocialCommand(val webView: WebView, val info: ShareSocialMediaInfo) : ShareCommand
