package unnamed

import com.google.gson.annotations.SerializedName

/**
 * API 원본 응답을 직접 매핑합니다.
 */
data class ScheduleCalendarResponse(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("day")
    val day: Int? = null,
    @SerializedName("dayOfWeek")
    val dayOfWeek: String? = null,
    @SerializedName("isToday")
    val isToday: Boolean? = null,
    @SerializedName("isSelected")
    val isSelected: Boolean? = null,
    @SerializedName("apiUrl")
    val apiUrl: String? = null
)
