package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/*
 * The callbacks of the stand-alone wish history screen (HistoryWishStandaloneScreen).
 */

/** Kind 0: back pressed while editing; kind 1: the screen paused. Both leave edit mode. */
internal class LabelActionLambda(private val viewModel: LabelSelectionViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.processIntent(HistoryWishIntent.ExitEditMode)
    }
}

/** The title bar's back button: hands the press to the activity's back dispatcher, if any. */
class OpenBackLambda(private val dispatcher: OnBackPressedDispatcher?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dispatcher?.onBackPressed()
    }
}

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
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    HistoryWishEffect.ShowSelectPrompt -> showSelectPrompt.value = true
                    HistoryWishEffect.ShowDeleteConfirm -> showDeleteConfirm.value = true
                    HistoryWishEffect.ShowDeleteFailure -> showDeleteFailure.value = true
                    is HistoryWishEffect.OpenContent -> {
                        selection.value = effect.item
                        onOpen.value(effect.item)
                    }
                }
            }
        }
    }
}

/**
 * One-argument callbacks over one of the wish screen's states: kind 13 keeps its argument as the
 * selection; 11, 12 and 14 close their dialog. The watch-history and purchase screens build it too:
 * their kinds 7 and 26 keep the selection, 8 to 10 and 27 close a dialog.
 */
class LambdaWrapper2(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        state.value = if (kind == 13 || kind == 7 || kind == 26) arg else false
    }
}

