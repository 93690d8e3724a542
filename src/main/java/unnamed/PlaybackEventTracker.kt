/*
 * Maps playback event and content kinds to a Braze custom event name and property set, then logs
 * it through the Braze instance for the logger's context.
 */
package unnamed

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

interface PlaybackEventTracker

/**
 * Sends a Braze custom event for a series or a movie; the sealed event and category types leave
 * no other case.
 */
fun logPlaybackEvent(
    tracker: PlaybackEventTracker,
    eventType: PlaybackLogEvent,
    mediaType: PlayedContentKind,
    contents: String,
    altContents: String,
    genre1: String,
    genre2: String,
    channel: String = "",
) {
    // Any tracker that is not a BrazeEventLogger fails this cast with a ClassCastException.
    val logger = tracker as BrazeEventLogger
    val category = when (mediaType) {
        SeriesMedia -> "시리즈"
        MovieMedia -> "영화"
    }

    val contentValue = when (mediaType) {
        SeriesMedia -> contents
        MovieMedia -> altContents
    }

    // Series always send episode_no -1; movies leave it null, so the block below adds no
    // episode_no at all.
    val episodeNum: Int? = when (mediaType) {
        SeriesMedia -> -1
        MovieMedia -> null
    }

    val braze = Braze.getInstance(logger.context)
    val event = when (eventType) {
        EnterVodPlayerEvent -> "enter_vod_player"
        RealPlayEvent -> "real_play"
        PickEvent -> "pick"
    }

    val prop = BrazeProperties().apply {
        addProperty("category", category)
        addProperty("contents", contentValue)
        addProperty("genre1", genre1)
        addProperty("genre2", genre2)
        addProperty("ch", channel)
        episodeNum?.let {
            addProperty("episode_no", it)
        }
    }

    braze.logCustomEvent(event, prop)

}
