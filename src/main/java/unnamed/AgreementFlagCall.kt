package unnamed

import com.ralromex.core.bill.data.remote.service.BillV2ApiService
import kotlin.coroutines.Continuation

/** Whether the download resolution [resolution] may be used (v2 download/resolution/check); the answer's data. */
class AgreementFlagCall(private val remote: StoreHolder, private val resolution: Int, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val response = (remote.quaternary as BillV2ApiService).fetchDownloadQualityState(resolution)
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}
