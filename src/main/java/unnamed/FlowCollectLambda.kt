/*
 * Collects the controller's position state into a PlaybackPositionCollector built from the stored
 * player, holders, bands, canvas size, current index and image metrics.
 */
package unnamed

class FlowCollectLambda(
    val stateMachine: BasePlayerController,
    val exoPlayer: MediaInfo2,
    val advSkip: ValueHolder<*>,
    val idxBand: ValueHolder<BandLocation?>,
    val badgeClk: List<SeekBand>,
    val adBand: ValueHolder<SeekBand?>,
    val canvasSz: Long,
    val curr: ValueHolder<Int>,
    val imgW: ImageMetrics
) {
    /**
     * Suspends for as long as collection runs; each call builds a fresh collector.
     */
    suspend fun invokeSuspend() {
        stateMachine.positionState.collect(
            PlaybackPositionCollector(exoPlayer, advSkip, idxBand, badgeClk, adBand, stateMachine, canvasSz, curr, imgW)
        )
    }
}
