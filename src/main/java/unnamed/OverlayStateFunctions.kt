/*
 * Exposes a player view model's paused-ad flow under the name overlayState.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

val PlayerViewModel.overlayState: StateFlow<PausedAd?> get() = pausedAd
