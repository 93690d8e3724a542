// The calls DarkPatternRepository runs on the bill data source (StoreHolder over the call runner and the
// bill services v1, v2 and v3).
package unnamed

import com.ralromex.core.bill.data.remote.service.BillV1ApiService
import com.ralromex.core.bill.data.remote.service.BillV2ApiService
import kotlin.coroutines.Continuation

/** The dark-pattern popup's info (v1 agreement-popup); the answer's data, which must be present. */
class DarkPatternInfoCall(private val remote: StoreHolder, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val response = (remote.tertiary as BillV1ApiService).fetchDarkPatternInfo()
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}

/** Whether the download resolution [resolution] may be used (v2 download/resolution/check); the answer's data. */
class AgreementFlagCall(private val remote: StoreHolder, private val resolution: Int, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val response = (remote.quaternary as BillV2ApiService).fetchDownloadQualityState(resolution)
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}

/** Saves the dark-pattern agreement with the POC type and screen code (v1 agree); the answer's data. */
class SearchRequestCall(private val remote: StoreHolder, private val pocType: String, private val screenCode: String, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val response = (remote.tertiary as BillV1ApiService).updateDarkPatternAgreementState(pocType, screenCode, "CSOD0200")
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}

/** Stops the dark-pattern popup for the server's period (v1 agreement-popup-stop); the answer carries no data. */
class DarkPatternStopCall(private val remote: StoreHolder, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        (remote.tertiary as BillV1ApiService).updateDarkPatternDisappearancePeriod()
        return Unit
    }
}
