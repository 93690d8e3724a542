package unnamed

import com.ralromex.inappbilling.GoogleInAppViewModel

/** Ends a point purchase flow (BillingWebBridge.resetPurchaseFlow) once its charge is handled. */
class PurchaseFinishAction(
    private val profileUpdater: ProfileUpdater,
    private val model: GoogleInAppViewModel,
    private val job: kotlinx.coroutines.Job,
) : () -> Unit {
    override fun invoke() {
        BillingWebBridge.resetPurchaseFlow(profileUpdater, model, job)
    }
}
