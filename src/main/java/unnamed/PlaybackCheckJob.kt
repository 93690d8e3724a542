package unnamed

import kotlinx.coroutines.withContext

/**
 * Background job run for a playback request of [player].
 *
 * With [type] 0 the bitrate estimator is invalidated when estimation applies to the request,
 * then a [PlayerEvent.PreviewCompleted] event is emitted.
 *
 * With [type] 1 playback starts with the current bitrate estimate as the request's
 * [MediaInfo2.bitrateLimit], unless a valid cached estimate exists for the content.
 *
 * With any other [type] the playback progress flow of the content is collected.
 */
class PlaybackCheckJob(
    val player: TvingExoPlayer,
    val request: MediaInfo2,
    val type: Int
) {
    suspend fun execute() {
        when (type) {
            0 -> {
                // The estimator is reset only when estimation applies to this request.
                if (player.isBitrateEstimationEnabled(request)) {
                    player.bitrateEstimator.invalidate()
                }
                player.emitEvent3(PlayerEvent.PreviewCompleted(request))
            }

            1 -> {
                if (player.isBitrateEstimationEnabled(request)) {
                    val estimator = player.bitrateEstimator
                    val contentCode = request.contentCode
                    val cache = estimator.cache
                    val cacheDuration = estimator.settings.snapshot().cacheDuration
                    // The cache lookup runs on the cache's io dispatcher.
                    val cached = withContext(cache.dispatchers.io) {
                        cache.hasValidEntry(contentCode, cacheDuration)
                    }
                    // A valid cached estimate ends the job here, so playback is not started.
                    if (cached) return
                }
                val estimate = player.bitrateEstimate.value
                val adjustedRequest = request.copy(
                    bitrateLimit = if (estimate != null) {
                        // An estimate with min 500, max 4000 and start 1500 gives
                        // BitrateLimit(500, 4000, 1500); with no estimate, the request keeps its
                        // own limit.
                        BitrateLimit(estimate.minBitrate, estimate.maxBitrate, estimate.startBitrate)
                    } else {
                        request.bitrateLimit
                    }
                )
                player.startPlayback(adjustedRequest, true)
            }

            else -> {
                // A missing start position is read as 0.
                val progress = player.mediaRepository.observeProgress(
                    request.startPosition ?: 0L,
                    request.contentCode
                )
                // This suspends for as long as the progress flow keeps emitting.
                progress.collect(PlaybackCollector(6, player, request))
            }
        }
    }
}
