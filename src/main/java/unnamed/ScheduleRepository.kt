package unnamed

import com.ralromex.core.data.remote.source.service.BandApiService

class ScheduleRepository(
    val apiService: BandApiService,
    val userSession: StoreHolder
) {
    companion object {
        /**
         * Every schedule request sends this menu id alongside the date and locale tag.
         */
        private const val MENU_ID = "CSOD0200"

        /**
         * Any result code other than "0000" throws instead of returning data; the message falls
         * back to detailMessage when message is null.
         */
        fun <T> unwrapResponse(response: TvingResponse<T>): T {
            if (response.code != "0000") {
                throw IllegalStateException(
                    "Schedule API failed: code=${response.code}, message=${response.message ?: response.detailMessage}"
                )
            }
            @Suppress("UNCHECKED_CAST")
            return response.result as T
        }
    }

    suspend fun fetchDailySchedule(date: String): List<DisplayableLink> {
        return unwrapResponse(
            apiService.getDailySchedule(
                date,
                userSession.languageCode(),
                MENU_ID
            )
        ).items?.mapNotNull { it.toContentItem() }.orEmpty()
    }

    suspend fun fetchMoreSchedule(date: String): ScheduleBatch {
        val data = unwrapResponse(
            apiService.getMoreSchedule(
                date,
                userSession.languageCode(),
                MENU_ID
            )
        )

        return ScheduleBatch(
            channelTypes = data.typeTabs.orEmpty().mapNotNull { type ->
                val channelType = ChannelType.fromCode(type.type)
                val apiUrl = type.apiUrl
                // A type tab with an unknown code or no API URL is dropped rather than shown
                // without a target.
                if (channelType == null || apiUrl == null) {
                    null
                } else {
                    ActionEvent(
                        channelType = channelType,
                        name = type.name.orEmpty(),
                        apiUrl = apiUrl
                    )
                }
            },
            dateActions = data.dates.orEmpty().mapNotNull { date ->
                val dateValue = date.date
                val apiUrl = date.apiUrl
                // Dates lacking a value or URL are dropped; a missing day becomes 0 and a missing
                // today or selected flag counts as false.
                if (dateValue == null || apiUrl == null) {
                    null
                } else {
                    DateItem(
                        date = dateValue,
                        day = date.day ?: 0,
                        dayOfWeek = date.dayOfWeek.orEmpty(),
                        isToday = date.isToday == true,
                        isSelected = date.isSelected == true,
                        apiUrl = apiUrl
                    )
                }
            },
            scheduleItems = data.items.orEmpty().mapNotNull { it.toContentItem() }
        )
    }
}
