/*
 * Each function only captures its arguments and returns a lambda, so no request is made until that
 * lambda is invoked from a coroutine. At that point serviceHolder.apiService is cast to
 * ShortsApiService, and the call fails if the holder holds another type.
 */
package unnamed

import com.ralromex.core.data.remote.source.service.ShortsApiService

// Suspend blocks that call the fan endpoints of the shorts service.
object FanCoroutine {
    /**
     * The three IDs are passed on in the same order they were received: creatorId, userId, fanId.
     */
    fun deleteFan(
        serviceHolder: ShortsServiceHolder,
        creatorId: String,
        userId: String,
        fanId: String
    ): suspend () -> Any? = {
        (serviceHolder.apiService as ShortsApiService).deleteFan(creatorId, userId, fanId)
    }

    fun registerFan(
        serviceHolder: ShortsServiceHolder,
        creatorId: String,
        userId: String,
        fanId: String
    ): suspend () -> Any? = {
        (serviceHolder.apiService as ShortsApiService).registerFan(creatorId, userId, fanId)
    }
}
