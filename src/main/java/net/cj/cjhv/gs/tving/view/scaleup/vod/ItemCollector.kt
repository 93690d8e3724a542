/*
 * Passes each download state unchanged to dispatchDownloadState; under collectLatest, a newer
 * state cancels an unfinished dispatch.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.flow.FlowCollector

import download.DownloadState

internal class ItemCollector(private val fragment: VodPlayerFragment) : FlowCollector<DownloadState> {
	override suspend fun emit (value: DownloadState) {
		fragment.dispatchDownloadState(value)
	}
}
