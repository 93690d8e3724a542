package net.cj.cjhv.gs.tving.view.scaleup.vod

import unnamed.FanCollectors

/** Emits a single [code] into [FanCollectors.deleteCollector]. */
private class CodeListEmitter(
    private val code: String,
) {

    /**
     * Suspends until the flow accepts the one-element list, so a slow collector delays the caller.
     */
    suspend operator fun invoke() {
        FanCollectors.deleteCollector.emit(listOf(code))
    }
}
