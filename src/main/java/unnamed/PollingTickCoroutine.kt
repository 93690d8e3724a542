/*
 * Once per second while the player is playing or loading, increments the player's timerTicks
 * counter; every sixtieth tick it builds a last-time polling log from the media, position and
 * logBuilder and sends it on backgroundScope.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun TvingExoPlayer.pollingTickCoroutine(media: MediaInfo2) {
    while (currentCoroutineContext().isActive) {
        delay(1.seconds)

        // Idle seconds are skipped, so ticks measure only playing or loading time.
        if (playingFlow.value || loadingFlow.value) {
            val tick = ++timerTicks
            if (LoggerSetup.instance != null) {
                TvingLog.d(logTag, "Timer> Last time tick = $tick", 3)
            }
            // For example, ticks 60 and 120 send; a pause between them lengthens the wall-clock
            // gap.
            if (timerTicks % 60 == 0) {
                val offset = getCurrentPosition()
                val clock = logBuilder.clock
                val req = LastTimePollingLogRequest(
                    media.mediaCode,
                    LogBuilder.encode(LogBuilder.mediaKey(media)),
                    logBuilder.account.current().code.toString(),
                    logBuilder.account.current().label,
                    LogBuilder.mediaKind(media),
                    LogBuilder.positionOf(offset, media),
                    media.title ?: "",
                    clock.now(),
                    clock.now(),
                    LogBuilder.encode(logBuilder.settings.valueFlow.value),
                )
                if (LoggerSetup.instance != null) {
                    TvingLog.d(logTag, "sendLastTimePollingLog = $req", 3)
                }
                // Sending in a separate coroutine keeps the network call from delaying the next
                // tick.
                this@pollingTickCoroutine.backgroundScope.launch {
                    loggingRepository.sendLastTimePollingLog(req)
                }
            }
        }
    }
}
