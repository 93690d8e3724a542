package unnamed

import com.ralromex.core.bill.data.remote.service.BillV1ApiService
import com.ralromex.core.bill.data.remote.service.BillV3ApiService

class BillApiCallCoroutine(
    val client: KeyHolder,
    val kind: Int,
) {

    /**
     * Kind 0 calls the v3 service; every value other than 1 falls through to the period update.
     */
    suspend fun run(): Any? {
        return when (kind) {
            0 -> (client.v3ApiService as BillV3ApiService).fetchAccountToken()
            1 -> (client.v1ApiService as BillV1ApiService).fetchDarkPatternInfo()
            else -> (client.v1ApiService as BillV1ApiService).updateDarkPatternDisappearancePeriod()
        }
    }
}
