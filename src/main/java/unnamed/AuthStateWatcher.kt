/*
 * Within owner.repeatOnViewLifecycle at STARTED, collects the owner's preferences refresh flow
 * into a UiEventCollector built from the owner and 8.
 */
package unnamed

import androidx.lifecycle.Lifecycle

class AuthStateWatcher(
    private val owner: TvingTalkBottomSheet,
) {
    suspend fun watch() {
        owner.repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            collectAuthState()
        }
    }

    private suspend fun collectAuthState() {
        with(owner) {
            preferences.refreshFlow.collect(UiEventCollector(owner, 8))
        }
    }
}
