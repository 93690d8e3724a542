/*
 * Starts one long-running flow collection for an ObservingScreen. Cases 2 and 3 feed
 * screenViewModel flows into stateViewModel collectors, while cases 0 and 4 and the default case
 * deliver flows to the screen itself. Each collect suspends while its flow is active, so the block
 * returns only when that flow completes or the coroutine is cancelled.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Each case index selects which flow of the screen is collected and by which collector.
class ViewModelFlowCollector(
    private val screen: ObservingScreen,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        when (caseIndex) {
            0 -> {
                screen.screenViewModel.eventFlow
                    .collect(
                        ScreenStateCollector(screen, 0)
                    )
            }
            1 -> {
                // Reuses case 0 under repeatOnLifecycle: eventFlow is collected while the screen
                // is at least RESUMED, cancelled when it falls below that, and restarted on the
                // next resume.
                screen.repeatOnLifecycle(
                    state = Lifecycle.State.RESUMED,
                    block = ViewModelFlowCollector(
                        screen = screen,
                        caseIndex = 0
                    )
                )
            }
            2 -> {
                screen.screenViewModel.sharedState
                    .collect(
                        ViewModelStateCollector(screen.stateViewModel, 0)
                    )
            }
            3 -> {
                screen.screenViewModel.syncState
                    .collect(
                        ViewModelStateCollector(screen.stateViewModel, 1)
                    )
            }
            4 -> {
                screen.stateViewModel.observedState
                    .collect(
                        ScreenStateCollector(screen, 1)
                    )
            }
            else -> {
                // Any index other than 0 to 4, including a negative one, lands here.
                screen.stateViewModel.trackedState
                    .collect(
                        ScreenStateCollector(screen, 2)
                    )
            }
        }
    }
}
