/*
 * A suspend function object whose kind selects the call: 0 subscribes a ticket through the bill
 * service with an added fixed code, 1 checks subscription status through the community service,
 * and any other value asks for a curtain call recommendation.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.CommunityV2ApiService
import com.ralromex.core.bill.data.remote.service.BillV2ApiService
import com.ralromex.core.data.remote.source.service.CurtainCallApiService

class SubscriptionStatusCoroutine(
    private val kind: Int,
    private val source: Any,
    private val memberCode: String,
    private val productCode: String,
    private val channelCode: String,
    private val periodCode: String,
    private val couponCode: String
) : suspend () -> Any {
    override suspend operator fun invoke(): Any = when (kind) {
        0 -> {
            // source must be the holder type that its kind expects, or the cast throws
            // ClassCastException.
            val d = (source as StoreHolder).quaternary as BillV2ApiService
            d.subscribeTicket(memberCode, productCode, "CSOD0200", channelCode, periodCode, couponCode)
        }
        1 -> {
            val b = (source as CommunityApiHolder).helper as CommunityV2ApiService
            b.checkSubscriptionStatus(memberCode, productCode, channelCode, periodCode, couponCode)
        }
        else -> {
            val b = (source as ContentRepositoryImpl).second as CurtainCallApiService
            b.getCurtainCallRecommend(memberCode, productCode, channelCode, periodCode, couponCode)
        }
    }
}
