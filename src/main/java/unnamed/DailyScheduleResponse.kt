package unnamed

import com.google.gson.annotations.SerializedName

/** 주간 편성표 조회 응답: the schedule items of one day. */
data class DailyScheduleResponse(
    @SerializedName("items") val items: List<ScheduleItemResponse>? = null,
)
