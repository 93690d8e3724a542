package unnamed

import com.ralromex.core.account.data.remote.service.CommunityV2ApiService
import kotlin.coroutines.Continuation

/** CommunityApiHolder's pay info check of the signed-in user through the community service its helper holds. */
class PayInfoFetchBlock(
    private val holder: CommunityApiHolder,
    private val apiKey: String,
    private val screenCode: String,
    private val networkCode: String,
    private val osCode: String,
    private val teleCode: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (holder.helper as CommunityV2ApiService).checkSubscriptionStatus(apiKey, screenCode, networkCode, osCode, teleCode)
}
