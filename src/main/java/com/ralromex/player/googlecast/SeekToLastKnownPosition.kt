package com.ralromex.player.googlecast

import com.google.android.gms.cast.MediaSeekOptions
import com.ralromex.core.cast.googlecast.GoogleCastManager

/** Seeks the receiver's media of the current cast session to [resumePosition] (ms); nothing without a session. */
fun GoogleCastManager.seekToLastKnownPosition(resumePosition: Long) {
    val client = getCurrentSession()?.remoteMediaClient ?: return
    client.seek(MediaSeekOptions.Builder().setPosition(resumePosition).build())
}
