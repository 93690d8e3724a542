/*
 * Reads and edits a profile's bookmarked channels through the band API. The list call goes to the
 * API directly and maps the DTO tree into BookmarkData. Register and remove go through
 * ApiCallRunner.execute and ignore what it returns.
 */
package unnamed

import com.ralromex.core.data.remote.source.live.BookmarkRemoteSource
import com.ralromex.core.data.remote.source.service.BandApiService

class BookmarkRemoteSourceImpl(
    val api: BandApiService,
    val store: ApiCallRunner
) : BookmarkRemoteSource {
    override suspend fun getBookmarkList(profileId: String, profileCharId: String): TvingResponse<BookmarkData> {
        val response = api.getBookmarkList(profileId, profileCharId)
        // The code, message and detailMessage fields are copied unchanged, and a null result stays
        // null. Inside a result, a missing string becomes empty and a missing bookmarked flag
        // becomes false. A band with null items gets an empty ArrayList.
        return TvingResponse(
            code = response.code,
            result = response.result?.let { dataDto ->
                BookmarkData(
                    bands = dataDto.items.orEmpty().map { bandDto -> BookmarkBand(bandDto.bandType.orEmpty(), bandDto.bandName.orEmpty(), ArrayList(bandDto.items.orEmpty().map { itemDto -> BookmarkItem(itemDto.code.orEmpty(), itemDto.logoImageUrl.orEmpty(), itemDto.channelName.orEmpty(), itemDto.bookmarked ?: false) })) },
                    pagination = dataDto.pagination
                )
            },
            message = response.message,
            detailMessage = response.detailMessage
        )
    }

    override suspend fun registerBookmarkChannels(channels: List<String>, profileId: String, profileCharId: String) {
        // The result of execute is dropped, so only a thrown error reaches the caller.
        store.execute<Any?>(suspend { api.registerBookmarkChannels(channels, profileId, profileCharId) })
    }

    override suspend fun removeBookmarkChannels(channels: List<String>, profileId: String, profileCharId: String) {
        store.execute<Any?>(suspend { api.removeBookmarkChannels(channels, profileId, profileCharId) })
    }
}
