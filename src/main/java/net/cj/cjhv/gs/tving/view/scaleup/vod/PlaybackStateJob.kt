/*
 * Suspends while feeding the player's playback-start flow into the analytics collector.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

internal class PlaybackStateJob(private val fragment: VodPlayerFragment) {
	suspend fun run() {
		fragment.playerViewModel.playbackStartFlow().collect(PlaybackStartCollector(fragment))
	}
}
