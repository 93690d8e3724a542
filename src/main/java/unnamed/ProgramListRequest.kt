package unnamed

import com.ralromex.core.account.data.remote.service.MyV3ApiService

/**
 * One page of the v3 "my" notification lists as ProgramInfoFetcher's executor runs it, through the
 * MyV3ApiService that [store] holds: kind 1 the live reservations, kind 0 the favourites' push
 * notifications. The answer's data, or a failure with the server's code and message when it has none.
 */
class ProgramListRequest(
    private val store: JsonStore,
    private val page: Int,
    private val size: Int,
    private val screenCode: String,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val service = store.secondary as MyV3ApiService
        val response = if (kind == 1) {
            service.fetchLiveReservations(page, size, screenCode, "CSOD0200")
        } else {
            service.fetchFavoriteContents(page, size, screenCode, "CSOD0200")
        }
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}
