/*
 * Sends a Braze custom event for one of two player events, tagged with the channel, content title
 * and episode number of the playing media. Nothing is sent when the media or its content info is
 * null.
 */
package unnamed

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

class BrazeEventLogger(val context: Context) : PlaybackEventTracker {
    fun logPlayEvent(eventKey: PlayerEvent, mediaInfo: MediaInfo2?) {
        val contentInfo = mediaInfo?.contentInfo ?: return
        val braze = Braze.getInstance(context)

        // Only the two player records map to an event name; any other status is a missing
        // branch.
        val eventName = when (eventKey) {
            PlayerEventRecordAlt -> "enter_ch_player"
            PlayerEventRecord -> "real_play_live"
            else -> throw NoWhenBranchMatchedException()
        }

        // A null channel name or title becomes an empty string, so every event carries all three
        // properties.
        val properties = BrazeProperties().apply {
            addProperty("ch", contentInfo.channelName ?: "")
            addProperty("ch_contents", mediaInfo.contentTitle ?: "")
            addProperty("ch_episode_no", contentInfo.episodeNumber)
        }

        braze.logCustomEvent(eventName, properties)
    }
}
