/*
 * Reads the current request once; null leads to onStopping, anything else to new session metadata
 * and a surface reset.
 */
package com.ralromex.player.core.data.player

import android.support.v4.media.session.MediaSessionCompat

class MediaMetadataUpdateBlock(private val session: MediaSessionCompat, private val player: TvingExoPlayer) {

    suspend operator fun invoke() {
        val request = player.requestFlow().value
        if (request == null) {
            player.onStopping()
        } else {
            session.setMetadata(player.suspendOnRequest(request))
            // Runs only after the metadata has been set.
            player.onSurfaceReset()
        }
    }
}
