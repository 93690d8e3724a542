/*
 * Runs one of a player detail fragment's coroutine jobs, picked by caseId. Cases 0 to 9 collect a
 * flow from the fragment or its view model and hand each value to a collector built with the
 * fragment and an index. Case 10 reruns case 9 under the view lifecycle, case 11 checks once, and
 * any other caseId removes the paused ad after a delay.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.yield

// Runs one of the fragment's collection jobs, picked by caseId.
class PlayerDetailCollector2(
    val fragment: PlayerDetailFragment,
    val caseId: Int,
) {
    suspend fun run() {
        when (caseId) {
            // Cases 0 to 6 pass their own caseId to PlayerDetailCollector, which pairs that index
            // with the flow being collected.
            0 -> fragment.getScreenStateProvider().state.collect(PlayerDetailCollector(fragment, 0))
            1 -> fragment.getFullscreenModeManager().modeState.collect(PlayerDetailCollector(fragment, 1))
            2 -> fragment.getViewModel().playheadToLiveSeekTimeFlow.dataFlow.collect(PlayerDetailCollector(fragment, 2))
            3 -> fragment.getViewModel().playheadToLiveSeekTimeFlow.statusFlow.collect(PlayerDetailCollector(fragment, 3))
            4 -> fragment.getViewModel().adEventFlow.collect(PlayerDetailCollector(fragment, 4))
            5 -> fragment.authGateController.chromecastState.collect(PlayerDetailCollector(fragment, 5))
            6 -> fragment.playerSettings.resizeModeRef.collect(PlayerDetailCollector(fragment, 6))
            7 -> g60.E(combine(EmptyFlowHolder.flow, fragment.getScreenStateProvider().state, StateCombiner(fragment, null, 1))).collect(PlayerStateCollector(fragment, 0))
            // Only insets that stay unchanged for 100 ms pass; three changes 30 ms apart deliver
            // just the last one.
            8 -> fragment.windowInsetsStateProvider.insetsState.debounce(100L).collect(StateCollector4(MultiBodyLambda(fragment, null, 22), 2))
            9 -> g60.y(fragment.getViewModel().eventFlow, PlayerDetailFragment.DURATION_DEFAULT).collect(PlayerStateCollector(fragment, 1))
            // Starts case 9 each time the view lifecycle reaches RESUMED and cancels it when the
            // lifecycle drops below that state.
            10 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                PlayerDetailCollector2(fragment, 9).run()
            }
            11 -> {
                yield()
                val value = fragment.getScreenStateProvider().state.value
                // The auth gate is refreshed only for loaded data; null data, a load in progress
                // or an error skips it.
                if (value.data != null && !value.isLoading && !value.isError) {
                    fragment.authGateController.refresh()
                }
            }
            else -> {
                // Any other caseId, negatives included, waits the collapse duration and then hides
                // the container (8 is View.GONE).
                delay(PlayerDetailFragment.DURATION_COLLAPSE)
                fragment.binding.pausedAdContainer.visibility = 8
                TvingLog.d("PlayerDetailFragment", "removePausedAdFragment() called", 3)
                if (!"removePausedAdFragment() called".isBlank()) {
                    try {
                        Firebase.crashlytics.log("PlayerDetailFragment" + "> " + "removePausedAdFragment() called")
                    } catch (e: IllegalStateException) {
                        // ignore
                    }
                }
                try {
                    val findFragmentByTag = fragment.childFragmentManager.findFragmentByTag("PausedAdFragment")
                    // Removing only an attached fragment that is not already being removed avoids
                    // a second removal; commitAllowingStateLoss commits even after state is saved.
                    if (findFragmentByTag != null && findFragmentByTag.isAdded && !findFragmentByTag.isRemoving) {
                        fragment.childFragmentManager.beginTransaction()
                            .remove(findFragmentByTag)
                            .commitAllowingStateLoss()
                    }
                } catch (e5: Exception) {
                    // Failures are logged and reported, not rethrown.
                    TvingLog.w("PlayerDetailFragment", "removePausedAdFragment error: " + e5, 3)
                    CrashReporter.log("PlayerDetailFragment", "removePausedAdFragment error")
                    CrashReporter.recordException(e5, null)
                }
            }
        }
    }
}
