/*
 * Suspends 500 ms, then passes the request's message to onUrlChanged.
 */
package com.ralromex.player.core.data.player

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import unnamed.MediaRequest

class ErrorDelayBlock(private val player: TvingExoPlayer, private val request: MediaRequest) {

    suspend operator fun invoke() {
        // Cancelling the coroutine during this wait skips the update.
        delay(500.milliseconds)
        player.onUrlChanged(request.message)
    }
}
