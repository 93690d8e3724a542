package unnamed

/** When the detail job ends (kind 0), the view model no longer holds it. */
class CompletionHandlers(val viewModel: PlayerMenuViewModel, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.detailJob = null
    }
}
