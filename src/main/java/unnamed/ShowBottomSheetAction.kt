/*
 * Analytics action carrying bottom-sheet info, printed as ShowBottomSheet(info=…).
 */
package unnamed

import com.ralromex.core.webkit.js.model.ShowBottomSheetInfo

data class ShowBottomSheetAction(val info: ShowBottomSheetInfo) : AnalyticsAction {
    override fun toString(): String = "ShowBottomSheet(info=$info)"
}
