/*
 * Routes each effect from the view model's effect flow to the screen's state. Three dialog effects
 * each set their own flag, and OpenContent updates the selection and then calls the current open
 * callback.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * While the screen is started, shows the view model's effects: the three dialogs through their
 * flags, an opened content through the screen's latest callback (and as the selection).
 */
internal class LifecycleEffectCollector(
    private val viewModel: LabelSelectionViewModel,
    private val lifecycle: Lifecycle,
    private val showSelectPrompt: MutableState<Boolean>,
    private val showDeleteConfirm: MutableState<Boolean>,
    private val showDeleteFailure: MutableState<Boolean>,
    private val onOpen: State<(Any?) -> Unit>,
    private val selection: MutableState<Any?>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is not used. The call suspends until the lifecycle is
     * destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops when the screen drops below STARTED and starts again when it returns.
        // Effects are therefore handled only while the screen is visible.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    // These three branches only set flags to true. The dialogs must clear them, or
                    // a second effect of the same kind causes no change.
                    HistoryWishEffect.ShowSelectPrompt -> showSelectPrompt.value = true
                    HistoryWishEffect.ShowDeleteConfirm -> showDeleteConfirm.value = true
                    HistoryWishEffect.ShowDeleteFailure -> showDeleteFailure.value = true
                    is HistoryWishEffect.OpenContent -> {
                        // The selection is set before the callback, so the callback already sees
                        // the new item.
                        selection.value = effect.item
                        // Reading onOpen.value calls the callback the screen last supplied, not
                        // the one captured when collection began.
                        onOpen.value(effect.item)
                    }
                }
            }
        }
    }
}
