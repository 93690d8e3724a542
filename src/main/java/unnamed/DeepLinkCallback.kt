package unnamed

import com.appsflyer.deeplink.DeepLinkResult

/** The start's deep link callback (kind 17): hands an AppsFlyer result to its handler. */
class DeepLinkCallback(private val target: Any?, private val kind: Int) : (DeepLinkResult) -> Unit {
    override fun invoke(result: DeepLinkResult) {
        (target as AppsFlyerDeepLinkHandler).onDeepLinking(result)
    }
}
