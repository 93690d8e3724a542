package com.ralromex.player.core.data.player

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class DelayedAdResetBlock(private val deadline: Long, private val now: Long, private val player: TvingExoPlayer) {

    suspend operator fun invoke() {
        // Wait for the remaining time, then update with every other argument left at its default
        delay((deadline - now).milliseconds)
        player.updateFromState(enabled = false)
    }
}
