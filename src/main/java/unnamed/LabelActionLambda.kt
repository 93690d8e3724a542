package unnamed

/*
 * The callbacks of the stand-alone wish history screen (HistoryWishStandaloneScreen).
 */

/** Kind 0: back pressed while editing; kind 1: the screen paused. Both leave edit mode. */
internal class LabelActionLambda(private val viewModel: LabelSelectionViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.processIntent(HistoryWishIntent.ExitEditMode)
    }
}
