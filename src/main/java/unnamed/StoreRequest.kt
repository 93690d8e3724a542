package unnamed

import com.ralromex.core.account.data.remote.service.MyV3ApiService

/**
 * The v3 "my likes" list as ProgramInfoFetcher's executor runs it (kind 18), through the
 * MyV3ApiService that [store] holds: the answer's data, or a failure with the server's code and
 * message when it has none.
 */
class StoreRequest(
    private val store: JsonStore,
    private val screenCode: String,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val service = store.secondary as MyV3ApiService
        val response = service.fetchLikedShorts(screenCode, "CSOD0200")
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}
