/*
 * Runs one remote call as a coroutine. invoke starts invokeSuspend on the caller's continuation,
 * and the variant chooses which service and endpoint receive the stored request fields. Variants 0
 * and 1 need an ApiHolder target and any other variant needs a PlayHolder, or the cast throws.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.OperatorV2ApiService
import com.ralromex.core.data.remote.source.service.PlayService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// variant 0 fetches FAQs, 1 ongoing events, any other value the episode list
class RemoteFetchBlock(
    val target: Any,
    val apiKey: String,
    val screenCode: String,
    val pageNo: Int,
    val pageSize: Int,
    val networkCode: String,
    val teleCode: String,
    val osVersion: String,
    val variant: Int
) : (Continuation<Any?>) -> Any? {

    /**
     * Takes page number and size before the screen code, and always builds variant 1, the
     * ongoing-events call.
     */
    constructor(
        holder: ApiHolder,
        apiKey: String,
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        networkCode: String,
        teleCode: String,
        osVersion: String
    ) : this(holder, apiKey, screenCode, pageNo, pageSize, networkCode, teleCode, osVersion, 1)

    override fun invoke(completion: Continuation<Any?>): Any? {
        // Starting the block without interception returns its result directly when it finishes
        // without suspending. Otherwise it returns COROUTINE_SUSPENDED, and the result is later
        // delivered to completion.
        val block: suspend () -> Any? = { invokeSuspend() }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    suspend fun invokeSuspend(): Any? {
        return when (this.variant) {
            0 -> {
                val service: OperatorV2ApiService = (target as ApiHolder).apiService
                // The FAQ call takes the screen code before the paging values, while the events
                // call below takes it after them; the two literal codes are passed through
                // unchanged.
                service.fetchFAQs(apiKey, "POCD0100", screenCode, pageNo, pageSize, networkCode, teleCode, "CSOD0200", osVersion)
            }
            1 -> {
                val service: OperatorV2ApiService = (target as ApiHolder).apiService
                service.fetchOngoingEvents(apiKey, "POCD0100", pageNo, pageSize, screenCode, networkCode, teleCode, "CSOD0200", osVersion)
            }
            else -> {
                val service: PlayService = (target as PlayHolder).playService
                // The block's last three slots (named for the FAQ and event calls) carry the
                // episode list's program code, order and OS code here.
                service.getEpisodeList(
                    apiKey = apiKey,
                    screenCode = screenCode,
                    pageNo = pageNo,
                    pageSize = pageSize,
                    programCode = networkCode,
                    order = teleCode,
                    osCode = osVersion
                )
            }
        }
    }
}
