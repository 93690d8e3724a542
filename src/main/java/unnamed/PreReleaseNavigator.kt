package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType

/**
 * Opens a pre-release page's link: web URLs in the app's web screen, anything else (the app's own
 * scheme) as a deep link. A blank link or a missing activity opens nothing.
 */
class PreReleaseNavigator {
    fun navigate(activity: Activity?, url: String?) {
        if (activity == null || url.isNullOrBlank()) return
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") {
            ColorUtils.openWebView(activity, url, WebViewType.CUSTOM_URL)
        } else {
            runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                .onFailure { TvingLog.e(it) }
        }
    }
}
