/*
 * Web player event wrapping a single WebPlayerInfo value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.WebPlayerInfo

data class ChangeMediaContent(val webPlayerInfo: WebPlayerInfo) : WebPlayerEvent
