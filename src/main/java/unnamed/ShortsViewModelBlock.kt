package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work on the shorts screen's view model in its scope: kind 1 lets playback go on once the
 * screen's popup has closed (DispatchAction kind 26); kind 14 keeps the controls up while the
 * pager is dragged (PageChangeDispatcher), by cancelling their pending auto-hide.
 */
class ShortsViewModelBlock(
    private val kind: Int,
    completion: Continuation<*>?,
    private val viewModel: ShortsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> viewModel.setPlaybackEnabled(true)
            else -> viewModel.cancelHideJob()
        }
    }
}

/** A picked entry: its [key] (the section or tab) and [value] (what was picked in it). */
data class ContentSelection(val key: Any?, val value: Any?)

/** Asks for an on/off setting to become [enabled]. */
data class ToggleAction(val enabled: Boolean)

/** An on/off setting as its switch shows it: [isEnabled] now, and [onAction] to ask for a change. */
class SpecialToggleState(
    val isEnabled: Boolean,
    val onAction: (ToggleAction) -> Unit,
)

/** Hands an event on a list item to the list's handler, in the list's scope (ActionRouter kind 9). */
class ItemEventTask(
    private val event: ItemEvent,
    private val item: Item,
    private val onItemEvent: Function1<*, *>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (onItemEvent as (Any?) -> Any?).invoke(event)
    }
}
