package unnamed

/** The point purchase job's completion handler: however the job ends, the web view model's purchase state goes back to IDLE. */
class PurchaseStateResetHandler(private val viewModel: WebViewModel2, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.purchaseState.value = PointPurchaseState.IDLE
    }
}
