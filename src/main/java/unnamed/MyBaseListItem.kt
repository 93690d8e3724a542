package unnamed

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * Identity and equality cover all fields, including the click callback marker.
 */
data class MyBaseListItem(
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int? = null,
    val specialTextColor: Color? = null,
    val itemBehavior: ItemBehavior,
    val clickEvent: BaseCallbackMarker,
    /** Format arguments of [subTitleResId], when its string takes any. */
    val subTitleArgs: List<Any>? = null,
) {
    companion object {
        /** The row with [detail] as its detail line. */
        @JvmStatic
        fun withDetail(item: MyBaseListItem, detail: SettingDetail): MyBaseListItem =
            item.copy(subTitleResId = detail.resId, subTitleArgs = detail.args)

        /**
         * itemBehavior가 바뀔 때 MyBaseListItem을 새로운 객체화 하기 위한 보조 메서드
         */
        fun MyBaseListItem.withItemBehavior(
            itemBehavior: ItemBehavior
        ): MyBaseListItem = this.copy(itemBehavior = itemBehavior)
    }
}
