package net.cj.cjhv.gs.tving.view.scaleup.vod

import o10.altCodeListFlow

/** Emits a single [code] into [altCodeListFlow]. */
private class AltCodeListEmitter(
    private val code: String,
) {

    /**
     * Suspends until the flow accepts the one-element list, so a slow collector delays the caller.
     */
    suspend operator fun invoke() {
        altCodeListFlow().emit(listOf(code))
    }
}
