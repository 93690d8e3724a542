package net.cj.cjhv.gs.tving.view.scaleup

import insets.InsetValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.view.scaleup.main.bottommenu.BottomMenuTooltipEvent
import events.UiEventBus
import mainmenu.TooltipHandler
import player.PlayerStatus

class MainActivity {
    // Maps each player status to the negation of its closed flag
    class FlowCollectWrapper(private val upstream: Flow<PlayerStatus>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(InvertedFlagCollector(collector))
        }

        /**
         * Negates every status one-to-one as it arrives, with no filtering or deduplication, so
         * repeated statuses reach the downstream collector as repeated flags.
         */
        class InvertedFlagCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<PlayerStatus> {
            override suspend fun emit(value: PlayerStatus) {
                downstream.emit(!value.isClosed())
            }
        }
    }

    class ActivityFlagCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
        private suspend fun applyFlag(flag: Boolean) { activity.applyPlayerVisibility(flag) }
        override suspend fun emit(value: Boolean) { applyFlag(value) }
    }

    class StateChangeCollector(private val activity: MainActivity) : FlowCollector<InsetValues> {
        private suspend fun applyState(state: InsetValues) {
            activity.selectedMenuIndex = state.bottomInset()
            // A zero or negative inset leaves the container height untouched; the value is still
            // stored in selectedMenuIndex either way.
            if (activity.selectedMenuIndex > 0) {
                activity.binding.contentContainer.layoutParams?.height = activity.selectedMenuIndex
            }
        }

        override suspend fun emit(value: InsetValues) { applyState(value) }
    }

    class TooltipEventForwarder(private val receiver: TooltipHandler) : (BottomMenuTooltipEvent) -> Unit {
        override fun invoke(event: BottomMenuTooltipEvent) {
            receiver.onTooltipEvent(event)
        }
    }
    private suspend fun runCollect(collector: FlowCollector<Unit>) { collector.emit(Unit) }

    private suspend fun emitUnitEvent() { UiEventBus.sharedFlow().emit(Unit) }

    private fun CoroutineScope.observeScopeFlows() {
        // Each launch runs as its own child of this scope, so the five streams are collected
        // concurrently and a slow collector never blocks the others; cancelling the scope stops
        // all of them.
        launch { this@MainActivity.getMainViewModelOf().signedInFlow().collectLatest { flag -> this@MainActivity.applySignedInState(flag) } }
        launch { this@MainActivity.getMainViewModelOf().mainEvents().collectLatest { event -> this@MainActivity.dispatchMainEvent(event) } }
        launch { this@MainActivity.observeBottomMenuStateSuspend() }
        // Uses collect rather than collectLatest, so a new logout event waits for the running
        // logout instead of cancelling it.
        launch { this@MainActivity.getMainViewModelOf().logoutEvents().collect { this@MainActivity.runLogout() } }
        launch { this@MainActivity.observeMainStateSuspend() }
    }
}
