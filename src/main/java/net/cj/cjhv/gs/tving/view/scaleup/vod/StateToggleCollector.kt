/*
 * Refreshes the fragment's episode view on each emitted toggle; the Boolean value itself is not
 * read.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.flow.FlowCollector

internal class StateToggleCollector(private val fragment: VodPlayerFragment) : FlowCollector<Boolean> {
	override suspend fun emit (value: Boolean) {
		fragment.refreshEpisodeView()
	}
}
