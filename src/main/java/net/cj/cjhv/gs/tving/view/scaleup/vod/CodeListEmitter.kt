package net.cj.cjhv.gs.tving.view.scaleup.vod

import o10.codeListFlow

/** Emits a single [code] into [codeListFlow]. */
private class CodeListEmitter(
    private val code: String,
) {

    /**
     * Suspends until the flow accepts the one-element list, so a slow collector delays the caller.
     */
    suspend operator fun invoke() {
        codeListFlow().emit(listOf(code))
    }
}
