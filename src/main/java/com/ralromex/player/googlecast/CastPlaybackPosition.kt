package com.ralromex.player.googlecast

import com.google.android.gms.cast.framework.CastContext
import unnamed.ScreenState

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
