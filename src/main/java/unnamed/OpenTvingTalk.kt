package unnamed

import com.ralromex.core.webkit.js.model.DooubTvingTalkInfo

/**
 * Action requesting that the talk screen be opened with [tvingTalkInfo].
 */
data class OpenTvingTalk(
    val tvingTalkInfo: DooubTvingTalkInfo
) : ContentAction, WebJsEvent
