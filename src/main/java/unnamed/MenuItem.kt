package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralromex.account.my.bottomsheet.contract.MyBottomSheetClickEvent

/** One row of the my-page bottom sheet's menu: its icon, its title and the click it sends. */
data class MenuItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val event: MyBottomSheetClickEvent,
)
