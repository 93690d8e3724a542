/*
 * Refreshes the episode view for each player-settings state toggle, suspending until that flow
 * completes.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

internal class FlowCollectJob(private val fragment: VodPlayerFragment) {
	suspend fun run() {
		fragment.playerSettings.stateToggles().collect(StateToggleCollector(fragment))
	}
}
