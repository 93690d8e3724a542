package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Pages of the notification list: each page holds the live reservations' and the favourites' notifications ([ProgramInfoFetcher]). */
class NotificationPageRepository(private val fetcher: ProgramInfoFetcher) {
    suspend fun fetch(page: Int, pageSize: Int): Result<ProgramListPage> =
        runCatching { fetcher.fetchEpisodePage(page, pageSize) }

    /** [fetch] for the merged collector, which passes its own continuation. */
    fun fetchPage(page: Int, pageSize: Int, continuation: Continuation<*>): Any? =
        (suspend { fetch(page, pageSize) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<ProgramListPage>>)
}
