// Results of ProgramInfoFetcher: the stream info list, and a page of reservation and notification items.
package unnamed

data class ProgramInfoItem(val code: String, val linkUrl: String, val imageUrl: String, val title: String)

data class ProgramInfoResult(val items: List<ProgramInfoItem>, val description: String)

data class ProgramListItem(
    val number: Int,
    val code: String,
    val linkUrl: String,
    val imageUrl: String,
    val title: String,
    val channelName: String,
    val subTitle: String,
    val description: String,
)

data class ReservationList(val items: List<ProgramListItem>, val isSelected: Boolean)

data class NotificationList(val items: List<ProgramListItem>, val isSelected: Boolean)

data class ProgramListPage(val reservations: ReservationList, val notifications: NotificationList)
