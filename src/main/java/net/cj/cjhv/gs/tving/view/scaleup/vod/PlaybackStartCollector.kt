/*
 * Logs a play-start analytics event for the fragment's current content each time the
 * playback-start flow emits true; false values are ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AnalyticsLogger
import analytics.EventName
import analytics.EventScreen

internal class PlaybackStartCollector(private val fragment: VodPlayerFragment) : FlowCollector<Boolean> {
	override suspend fun emit (value: Boolean) {
		if (value) AnalyticsLogger.log(EventName.Player.PlayStart, EventScreen.Vod, fragment.contentInfo)
	}
}
