package unnamed

import com.ralromex.core.account.data.remote.service.CommunityV2ApiService
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The event winners board (the event screen's winners tab): one page of announcements from the
 * community board list, with the request context's api key and device codes (as the operator
 * calls send them) and osCode CSOD0200.
 */
internal class EventWinnersSource(
    private val service: CommunityV2ApiService,
    private val client: ApiCallRunner,
    private val request: StoreHolder,
) {
    /** One page; a failed or empty answer throws. */
    suspend fun loadPage(pageNo: Int, pageSize: Int): List<EventWinnersResponse.ResultResponse> {
        val response: LegacyResponse<EventWinnersResponse> = client.execute(suspend {
            service.fetchEventWinners(
                request.rebootModeValue(), pageNo, pageSize, ORDER, BOARD_ID,
                request.getLocaleTag(), request.networkCode(), "CSOD0200", request.carrierCode(),
            )
        })
        if (!response.isSuccessful) {
            throw IOException("winners board failed: ${response.header?.status} ${response.header?.message}")
        }
        return response.body?.result ?: emptyList()
    }

    /** Loads one page in [scope] and hands it to [onLoaded]; a failure is logged and nothing is handed on. */
    fun load(scope: CoroutineScope, pageNo: Int, pageSize: Int, onLoaded: (List<EventWinnersResponse.ResultResponse>) -> Unit): Job =
        scope.launch {
            val page = try {
                loadPage(pageNo, pageSize)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                com.ralromex.logger.TvingLog.e(e)
                return@launch
            }
            onLoaded(page)
        }

    companion object {
        /** The board of the event winner announcements, newest first. */
        const val BOARD_ID = "event_winner"
        const val ORDER = "new"
    }
}
