package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.asStateFlow

/**
 * Collects a flow of the view model of a [HiltComposeFragment] while the fragment's view is at
 * least started.
 *
 * @param fragment The fragment associated with the collector.
 * @param type 0 collects the UI state, any other value collects the global events.
 */
class ViewLifecycleCollector(val fragment: HiltComposeFragment, val type: Int) {
    suspend fun collect() {
        when (type) {
            0 -> {
                val uiState = fragment.viewModel.uiState
                // Collection stops when the view drops below STARTED and restarts on return, and
                // the state flow gives its current value again on restart.
                uiState.asStateFlow()
                    .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect(EventCollector5(fragment, 0))
            }

            else -> {
                // Uses the same lifecycle gating as the UI state, with event collector kind 1.
                fragment.viewModel.globalEvents
                    .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect(EventCollector5(fragment, 1))
            }
        }
    }
}
