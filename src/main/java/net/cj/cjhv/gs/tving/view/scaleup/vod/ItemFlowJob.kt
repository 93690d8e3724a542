package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.flow.collectLatest

internal class ItemFlowJob(private val fragment: VodPlayerFragment) {
	suspend fun run() {
		// a newer state cancels handling of the previous one
		fragment.vodViewModel.downloadStateFlow().collectLatest { ItemCollector(fragment).emit(it) }
	}
}
