/*
 * Makes one remote bill call chosen by kind and returns the service's result untyped.
 */
package unnamed

import com.ralromex.core.bill.data.remote.service.BillV1ApiService
import com.ralromex.core.bill.data.remote.service.BillV3ApiService

class BillApiCallCoroutine(
    val client: StoreHolder,
    val kind: Int,
) {

    suspend fun run(): Any? {
        // Kind 0 uses the V3 service held in secondary; 1 and every other value use the V1 service
        // held in tertiary.
        return when (kind) {
            0 -> (client.secondary as BillV3ApiService).fetchAccountToken()
            1 -> (client.tertiary as BillV1ApiService).fetchDarkPatternInfo()
            else -> (client.tertiary as BillV1ApiService).updateDarkPatternDisappearancePeriod()
        }
    }
}
