package com.ralromex.player.googlecast

import com.ralromex.core.cast.googlecast.GoogleCastManager
import kotlinx.coroutines.flow.Flow
import unnamed.CastSessionAction

/** The cast session's playback events (tracks updated and the like), as the cast manager's event bus carries them. */
val GoogleCastManager.playback: Flow<CastSessionAction> get() = castEventBus.events
