/*
 * Waits delayMs, then passes the request's message to onUrlChanged.
 */
package com.ralromex.player.core.data.player

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import unnamed.MediaRequest

class MessageDelayBlock(private val delayMs: Long, private val player: TvingExoPlayer, private val request: MediaRequest) {

    suspend operator fun invoke() {
        // Zero or negative delays don't wait.
        delay(delayMs.milliseconds)
        player.onUrlChanged(request.message)
    }
}
