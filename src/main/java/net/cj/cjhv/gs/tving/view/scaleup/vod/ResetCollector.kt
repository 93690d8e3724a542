/*
 * Re-runs the fragment's tablet layout update on each display change, without reading the change
 * itself.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.flow.FlowCollector

import display.DisplayChange

internal class ResetCollector(private val fragment: VodPlayerFragment) : FlowCollector<DisplayChange> {
	override suspend fun emit (value: DisplayChange) {
		fragment.updateTabletLayout()
	}
}
