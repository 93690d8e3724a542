/*
 * Carries one info value as a ContentAction, and data class equality compares that value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ModerateTvingtalkInfo

data class ModerateTvingTalk(
    val moderateTvingtalkInfo: ModerateTvingtalkInfo,
) : ContentAction
