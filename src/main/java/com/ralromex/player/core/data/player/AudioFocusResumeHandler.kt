package com.ralromex.player.core.data.player

import kotlinx.coroutines.flow.FlowCollector
import com.ralromex.logger.TvingLog as Logger

/**
 * Handles regained audio focus: re-enables audio if needed, resumes playback if it
 * was active before the pause, and clears the buffering flag.
 */
internal class AudioFocusResumeHandler(
    private val player: TvingExoPlayer,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Logger.d(
            TvingExoPlayer.logTag(player),
            "Audio focus: RESUME",
        )
        // Audio is re-enabled only when it is off, so a resume does not re-enable audio that is
        // already on.
        if (!player.isAudioEnabledFlag) {
            player.enableAudio()
        }
        // isSurfaceAttached holds the playing state recorded by AudioFocusPauseHandler, so
        // playback resumes only if it was active at the pause.
        if (player.isSurfaceAttached) {
            player.play()
        }
        player.setBuffering(false)
    }
}
