package unnamed

import com.ralromex.core.bill.data.remote.service.BillV1ApiService
import kotlin.coroutines.Continuation

/** Stops the dark-pattern popup for the server's period (v1 agreement-popup-stop); the answer carries no data. */
class DarkPatternStopCall(private val remote: StoreHolder, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        (remote.tertiary as BillV1ApiService).updateDarkPatternDisappearancePeriod()
        return Unit
    }
}
