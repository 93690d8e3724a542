package unnamed

import com.google.gson.annotations.SerializedName

/** EPG More 스케줄 응답: the channel-type tabs, the calendar days and the selected day's items. */
data class MoreScheduleResponse(
    @SerializedName("typeTabs") val typeTabs: List<TypeTab>? = null,
    @SerializedName("dates") val dates: List<ScheduleCalendarResponse>? = null,
    @SerializedName("items") val items: List<ScheduleItemResponse>? = null,
) {
    /** One channel-type tab: its type code, name and the API URL of its schedule. */
    data class TypeTab(
        @SerializedName("type") val type: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("apiUrl") val apiUrl: String? = null,
    )
}
