/*
 * Picks one of four flows by caseIndex and collects it only while the lifecycle is at least
 * STARTED. Collection stops when the lifecycle drops below STARTED and restarts when it returns.
 * Each value goes to an EventCollector4 built with the same viewModel and the branch number, from
 * 0 to 3.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class FlowCollectorLambda(
    private val viewModel: HiltComposeFragment2,
    private val lifecycle: Lifecycle,
    private val caseIndex: Int
) {
    suspend fun invokeSuspend() {
        when (caseIndex) {
            // The value of playerViewModel is cast to VideoViewModel. Any other type throws
            // ClassCastException before collection starts.
            0 -> {
                (viewModel.playerViewModel.value as VideoViewModel).playerEventFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect(EventCollector4(viewModel, 0))
            }

            1 -> {
                // stateFlow is wrapped in Flow3 and passed through ActionLookup.transformFlow
                // before the lifecycle gate.
                ActionLookup.transformFlow(Flow3(flow = viewModel.mainViewModel.stateFlow, transform = 12))
                    .flowWithLifecycle(
                        lifecycle = lifecycle,
                        minActiveState = Lifecycle.State.STARTED
                    )
                    .collect(EventCollector4(viewModel, 1))
            }

            2 -> {
                viewModel.subViewModel.eventFlow
                    .flowWithLifecycle(
                        lifecycle = lifecycle,
                        minActiveState = Lifecycle.State.STARTED
                    )
                    .collect(
                        EventCollector4(viewModel, 2)
                    )
            }

            else -> {
                // Any caseIndex other than 0, 1 or 2, including negative values, collects
                // actionFlow with collector index 3.
                viewModel.subViewModel.actionFlow
                    .flowWithLifecycle(
                        lifecycle = lifecycle,
                        minActiveState = Lifecycle.State.STARTED
                    )
                    .collect(EventCollector4(viewModel, 3))
            }
        }
    }
}
