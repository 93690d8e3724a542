/*
 * PlayerEvent that carries one ShowBottomSheetInfo, and its equality comes from that value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ShowBottomSheetInfo

data class ShowBottomSheet(
    val bottomSheetInfo: ShowBottomSheetInfo
) : PlayerEvent
