package unnamed

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/** AppsFlyer's deep link listener over a plain callback (kind 3: the start's). */
class DeepLinkListenerAdapter(private val callback: (DeepLinkResult) -> Unit, private val kind: Int) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        callback(result)
    }
}
