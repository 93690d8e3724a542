package com.ralromex.player.core.domain.model

/** Where the client-side ad of the player stands; the player's ad-state flow emits these. */
sealed class ADState

object AdIdle : ADState()
object AdLoading : ADState()
object AdStarted : ADState()
object AdPaused : ADState()
object AdResumed : ADState()
object AdBuffering : ADState()
object AdBufferCompleted : ADState()
object AdProgressUpdated : ADState()
object AdCompleted : ADState()
object AdSkipped : ADState()
object AdBreakEnded : ADState()
