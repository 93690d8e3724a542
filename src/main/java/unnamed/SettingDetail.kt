package unnamed

import androidx.annotation.StringRes

/** A row's detail line: the string [resId] formatted with [args] (the version row's "current version"). */
data class SettingDetail(val args: List<Any>, @StringRes val resId: Int?)
