package com.ralromex.live.player.intent

/** An event of the live player screen, handed to its view model's onEvent. */
sealed interface LivePlayerEvent
