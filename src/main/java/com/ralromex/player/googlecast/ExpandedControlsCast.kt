package com.ralromex.player.googlecast

import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import unnamed.ScreenState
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

/** The playback position (ms) of a screen's cast session, as [ScreenState.playbackState] reads it. */
class CastPlaybackPosition(val position: Long)

/**
 * Where the cast session of the screen's activity is now: the receiver's approximate stream
 * position (0 when the screen has no activity or no session).
 */
val ScreenState.playbackState: CastPlaybackPosition
    get() = CastPlaybackPosition(
        activity?.let { CastContext.getSharedInstance(it).sessionManager.currentCastSession?.remoteMediaClient?.approximateStreamPosition } ?: 0L,
    )
