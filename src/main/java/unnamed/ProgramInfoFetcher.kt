/*
 * Fetches lists through the store's primary executor and flattens the nullable response fields
 * into UI items. Each missing string becomes empty and each missing list becomes an empty list.
 * One call returns a single item list with its next-page URL. The other sends two paged requests,
 * one for reservations and one for notifications, and pairs each result with its tab's selected
 * flag.
 */
package unnamed

class ProgramInfoFetcher(private val service: JsonStore, private val stringProvider: StoreHolder) {
    suspend fun fetchStreamInfo(): ProgramInfoResult {
        val response = (service.primary as ApiExecutor).execute<Any?>(StoreRequest(service, stringProvider.getLocaleTag(), null, 18)) as LikedShortsResponse
        val items = response.items?.map { item ->
            ProgramInfoItem(item.code ?: "", item.linkUrl ?: "", item.imageUrl ?: "", item.title ?: "")
        }
        return ProgramInfoResult(items ?: emptyList(), response.nextApiUrl ?: "")
    }

    @JvmName("fetch")
    suspend fun fetchEpisodePage(page: Int, size: Int): ProgramListPage {
        val executor = service.primary as ApiExecutor
        val reservations = executor.execute<Any?>(ProgramListRequest(service, page, size, stringProvider.getLocaleTag(), null, 1)) as LiveReservationsResponse
        val notifications = executor.execute<Any?>(ProgramListRequest(service, page, size, stringProvider.getLocaleTag(), null, 0)) as FavoriteContentsResponse
        // The flag comes from the first tab whose type is reservation; a missing tab or a null
        // flag gives false.
        val isSelected = reservations.tabs?.firstOrNull { it.type == "reservation" }?.isSelected ?: false
        // Item numbers continue across pages
        val reservationItems = reservations.items?.mapIndexed { index, item ->
            ProgramListItem((page - 1) * size + index + 1, item.code ?: "", item.linkUrl ?: "", item.imageUrl ?: "", item.title ?: "", item.channelName ?: "", item.subTitle ?: "", "")
        }
        val reservationList = ReservationList(reservationItems ?: emptyList(), isSelected)
        val isSelected2 = notifications.tabs?.firstOrNull { it.type == "notification" }?.isSelected ?: false
        // Numbering matches the reservation list: page 2 with size 20 numbers its first item 21,
        // so pages count from 1.
        val notificationItems = notifications.items?.mapIndexed { index, item ->
            ProgramListItem((page - 1) * size + index + 1, item.code ?: "", item.linkUrl ?: "", item.imageUrl ?: "", item.title ?: "", "", "", item.subTitle ?: "")
        }
        val notificationList = NotificationList(notificationItems ?: emptyList(), isSelected2)
        return ProgramListPage(reservationList, notificationList)
    }
}
