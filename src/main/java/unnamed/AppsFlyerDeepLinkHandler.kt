package unnamed

import android.content.Context
import android.net.Uri
import com.appsflyer.deeplink.DeepLinkResult
import com.ralromex.logger.TvingLog

/**
 * Takes the deep links that AppsFlyer resolves (OneLink clicks, deferred links after install) and
 * parks each one in the OneLink manager; the main screen opens it through the scheme activity once
 * it is up.
 */
class AppsFlyerDeepLinkHandler(
    val context: Context,
    val appsFlyerSource: AppsFlyerSource,
    val oneLinkManager: OneLinkManager,
) {
    fun onDeepLinking(result: DeepLinkResult) {
        if (result.status != DeepLinkResult.Status.FOUND) {
            TvingLog.d("AppsFlyerDeepLinkHandler", "onDeepLinking() status=${result.status}, error=${result.error}")
            return
        }
        val deepLink = result.deepLink ?: return
        // deep_link_value carries the app link when the campaign sets one; otherwise the clicked
        // OneLink address itself is opened.
        val link = deepLink.deepLinkValue?.takeIf { it.contains("://") }
            ?: deepLink.clickEvent?.optString("link")?.takeIf { it.isNotEmpty() }
            ?: return
        oneLinkManager.pendingLink.value = OneLinkManager.Link(context.applicationContext, Uri.parse(link))
    }
}
