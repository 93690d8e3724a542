/*
 * Applies each emitted tab state to the fragment by passing it to applyTab.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.flow.FlowCollector

import unnamed.TabState

internal class ResultCollector(private val fragment: VodPlayerFragment) : FlowCollector<TabState> {
	override suspend fun emit (value: TabState) {
		fragment.applyTab(value)
	}
}
