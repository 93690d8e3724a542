package unnamed

import com.ralromex.core.account.data.remote.service.CommunityV3ApiService
import kotlin.coroutines.Continuation

/**
 * CommunityApiHolder's fan calls through the community service its helper holds (the same calls as
 * FanActionContinuation): kind 0 deletes the fan entry of [code], 1 reads its fan status (the list
 * of entries), any other kind registers it.
 */
class RemoteQueryBlock(
    private val holder: CommunityApiHolder,
    private val code: String,
    private val screenCode: String,
    private val osCode: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val service = holder.helper as CommunityV3ApiService
        return when (kind) {
            0 -> service.deleteFan(code, screenCode, osCode)
            1 -> service.getFanStatus(code, screenCode, osCode).result ?: emptyList<Any>()
            else -> service.registerFan(code, screenCode, osCode)
        }
    }
}
