/*
 * Web JS and KBO event asking to show a bottom sheet described by info.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ShowBottomSheetInfo

data class ShowBottomSheetEvent(val info: ShowBottomSheetInfo) : WebJsEvent, KboEvent
