/*
 * Waits briefly after a midroll ad to confirm that main playback has resumed. It polls the player
 * a fixed number of times with a delay between checks. It treats either a dropped playWhenReady,
 * when playback had been on, or a moved position as proof of resume. Either way it clears the
 * player's playerJob, and if no resume was seen it logs a state snapshot and then an error.
 */
package unnamed

internal class MidrollResumeWatcher(
    private val player: VideoPlayerManager,
    private val positionBeforeResume: Long,
    private val wasPlaying: Boolean,
) {
    suspend fun run() {
        val utils = player
        val targetPosition = positionBeforeResume
        val needsPlaying = wasPlaying
        val maxAttempts = 5
        var i = 0
        // Each pass waits first, so the full wait is five RETRY_DELAY periods; a null player never
        // counts as resumed and polling continues.
        while (i < maxAttempts) {
            Delays.delay(VideoPlayerManager.RETRY_DELAY)
            val exo = utils.player
            // Resume counts as detected once playWhenReady dropped or the position moved
            if (exo != null && (needsPlaying && !exo.getPlayWhenReady() || exo.getCurrentPosition() != targetPosition)) {
                // Clearing playerJob on success marks the watch as finished without any logging.
                utils.playerJob = null
                return
            }
            i++
        }
        // The job is cleared before logging, so the failure path also leaves no pending watch.
        utils.playerJob = null
        val logTag = utils.logTag
        val currentPosition = utils.player?.getCurrentPosition()
        val hasPlayer = utils.player != null
        val playbackState = utils.playerStateFlow.value
        val playWhenReady = utils.player?.getPlayWhenReady()
        val isPlaying = utils.isPlayingFlow.value
        val adState = utils.adStateFlow.value
        val isAdActive = utils.adPlayer.isActive()
        val isAdsPlaying = utils.adsPlayingFlow.value
        AppLogging.logger?.d(
            logTag,
            "Midroll resume state: positionBeforeResume = " + positionBeforeResume + ", currentPosition = " + currentPosition + ", hasPlayer = " + hasPlayer + ", playbackState = " + playbackState + ", playWhenReady = " + playWhenReady + ", isPlaying = " + isPlaying + ", adState = " + adState + ", isAdActive = " + isAdActive + ", isAdsPlaying = " + isAdsPlaying,
            true
        )
        // The reported duration is the same five-delay total that the loop waited.
        val message = "Midroll resume not detected within " + (VideoPlayerManager.RETRY_DELAY * 5)
        val errorTag = utils.logTag
        val error: Throwable = WebErrorInfo(message)
        AppLogging.logger?.e(
            errorTag,
            message,
            error,
            true
        )
    }
}
