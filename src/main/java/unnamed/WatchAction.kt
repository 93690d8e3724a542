package unnamed

/** What an entry of the watched band asks (ActionDispatcher kind 2). */
sealed interface WatchAction {
    data class SelectAction(@JvmField val value: Any?) : WatchAction
    data class VodAction(@JvmField val mediaCode: String, @JvmField val broadcastCode: String) : WatchAction
    data class ResumeAction(
        @JvmField val programCode: String?,
        @JvmField val episodeCode: String?,
        @JvmField val position: Long,
        @JvmField val item: WatchListViewModel.ContentItem2,
        @JvmField val mediaCode: String?,
    ) : WatchAction
    data class MoreAction(@JvmField val item: WatchListViewModel.ContentItem2) : WatchAction
    object RefreshAction : WatchAction
    object CloseAction : WatchAction
}

/** The watched band's "delete" menu entry (kind 24): removes the entry of the [action] in the view model's scope. */
class ViewModelActionLambda(
    private val kind: Int,
    private val viewModel: WatchListViewModel,
    private val action: WatchAction,
) : () -> Any? {
    override fun invoke(): Any? {
        val entry = (action as WatchAction.MoreAction).item
        CoroutineLauncher.launch(ColorUtils.scopeOf(viewModel), kotlin.coroutines.EmptyCoroutineContext) { viewModel.delete(entry) }
        return Unit
    }
}
