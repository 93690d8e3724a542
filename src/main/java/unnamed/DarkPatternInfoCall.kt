package unnamed

import com.ralromex.core.bill.data.remote.service.BillV1ApiService
import kotlin.coroutines.Continuation

// The calls DarkPatternRepository runs on the bill data source (StoreHolder over the call runner and the
// bill services v1, v2 and v3).

/** The dark-pattern popup's info (v1 agreement-popup); the answer's data, which must be present. */
class DarkPatternInfoCall(private val remote: StoreHolder, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val response = (remote.tertiary as BillV1ApiService).fetchDarkPatternInfo()
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}
