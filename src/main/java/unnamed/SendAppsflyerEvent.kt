package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

/** @param customEvent Appsflyer 전송용 */
data class SendAppsflyerEvent(val customEvent: CustomEvent) : ContentAction, WebJsEvent
