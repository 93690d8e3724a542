package unnamed

import com.ralromex.core.bill.data.remote.service.BillV1ApiService
import kotlin.coroutines.Continuation

/** Saves the dark-pattern agreement with the POC type and screen code (v1 agree); the answer's data. */
class SearchRequestCall(private val remote: StoreHolder, private val pocType: String, private val screenCode: String, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val response = (remote.tertiary as BillV1ApiService).updateDarkPatternAgreementState(pocType, screenCode, "CSOD0200")
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}
