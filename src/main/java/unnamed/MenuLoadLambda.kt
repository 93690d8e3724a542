package unnamed

import kotlin.coroutines.Continuation

/**
 * The player menu's load (PlayerMenuViewModel.refresh and the start event): the menu's entries of
 * [source] go into the view model, then its items go to the screen.
 */
class MenuLoadLambda private constructor(
    val source: Any?,
    private val owner: Any,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    constructor(source: Any, viewModel: PlayerMenuViewModel, completion: Continuation<*>?) : this(source, viewModel, 0)

    /** LiveMenuViewModel's menu source (kind 14): a flow body that hands on the live screen's band state as it changes. */
    constructor(viewModel: LiveMenuViewModel, completion: Continuation<*>?, kind: Int) : this(null, viewModel, kind)

    val viewModel: PlayerMenuViewModel get() = owner as PlayerMenuViewModel

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        if (owner is LiveMenuViewModel) {
            val collector = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
            owner.uiState.collect { collector.emit(it) }
            return
        }
        val loaded = viewModel.contentRepository.entriesOf(source!!)
        viewModel.items.clear()
        viewModel.items.addAll(loaded)
        viewModel.originalItems = null
        viewModel.publishItems()
    }
}
