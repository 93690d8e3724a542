package unnamed

import com.ralromex.core.account.data.remote.service.MyV3ApiService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Pages of the favourites' notification list (bff my/notifications/push). */
class NotificationPageRepository internal constructor(private val service: MyV3ApiService) {
    suspend fun fetch(page: Int, pageSize: Int): Result<FavoriteContentsResponse?> =
        runCatching { service.fetchFavoriteContents(page, pageSize, "CSSD0200", "CSOD0200").result }

    /** [fetch] for the merged collector, which passes its own continuation. */
    fun fetchPage(page: Int, pageSize: Int, continuation: Continuation<*>): Any? =
        (suspend { fetch(page, pageSize) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<FavoriteContentsResponse?>>)
}
