/*
 * Forwards Update and Refresh player events to the episode view when it exists; every other event
 * is dropped.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import event.PlayerEvent

internal class EventHandlerJob(private val fragment: VodPlayerFragment) {
	suspend fun handle(event: PlayerEvent) {
		if (event is PlayerEvent.Update) {
			fragment.episodeView?.onEvent(event)
		} else if (event is PlayerEvent.Refresh) {
			fragment.episodeView?.onEvent(event)
		}
	}
}
