package com.ralromex.player.googlecast

import com.google.android.gms.cast.MediaSeekOptions
import com.ralromex.core.cast.googlecast.GoogleCastManager
import kotlinx.coroutines.flow.Flow
import unnamed.CastSessionAction

/** Seeks the receiver's media of the current cast session to [resumePosition] (ms); nothing without a session. */
fun GoogleCastManager.seekToLastKnownPosition(resumePosition: Long) {
    val client = getCurrentSession()?.remoteMediaClient ?: return
    client.seek(MediaSeekOptions.Builder().setPosition(resumePosition).build())
}

/** The cast session's playback events (tracks updated and the like), as the cast manager's event bus carries them. */
val GoogleCastManager.playback: Flow<CastSessionAction> get() = castEventBus.events
