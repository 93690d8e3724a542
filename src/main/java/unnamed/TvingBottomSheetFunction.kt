/*
 * One bottom sheet entry; the icon defaults to the delete drawable and the type to NONE.
 */
package unnamed

import net.cj.cjhv.gs.tving.R

internal data class TvingBottomSheetFunction(
    val icon: Int = R.drawable.ic_bottom_sheet_delete,
    val title: String,
    val itemType: ButtonType = ButtonType.NONE,
    val onClickAction: () -> Any?
)
