/*
 * Shows the download button for true and removes it from layout (GONE) for false; nothing happens
 * when the button is null.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityCollector(private val fragment: VodPlayerFragment) : FlowCollector<Boolean> {
	override suspend fun emit (value: Boolean) {
		if (value) {
			fragment.downloadButton?.visibility = View.VISIBLE
		} else {
			fragment.downloadButton?.visibility = View.GONE
		}
	}
}
