package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.flow.collectLatest

internal class ClipFlowJob(private val fragment: VodPlayerFragment) {
	suspend fun run() {
		// a newer state cancels handling of the previous one
		fragment.vodViewModel.clipStateFlow().collectLatest { ClipStateCollector(fragment).emit(it) }
	}
}
