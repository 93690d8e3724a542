/*
 * A WebJsEvent that carries one ModerateTvingtalkInfo payload, compared by value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ModerateTvingtalkInfo

data class ModerateTvingTalkAction(val info: ModerateTvingtalkInfo) : WebJsEvent
