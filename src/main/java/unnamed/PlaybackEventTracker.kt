package unnamed

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

interface PlaybackEventTracker

/**
 * Sends a Braze custom event; any unexpected media or event type reports an error and logs
 * nothing.
 */
fun logPlaybackEvent(
    tracker: PlaybackEventTracker,
    eventType: PlaybackEvent,
    mediaType: MediaUtils,
    contents: String,
    altContents: String,
    genre1: String,
    genre2: String,
    channel: String = "",
) {
    val logger = tracker as BrazeEventLogger
    val category = when (mediaType) {
        SeriesMedia -> "시리즈"
        MovieMedia -> "영화"
        else -> {
            ErrorReporter2.unexpectedType()
            return
        }
    }

    // Series use contents and movies use altContents as the contents property.
    val contentValue = when (mediaType) {
        SeriesMedia -> contents
        MovieMedia -> altContents
        else -> {
            ErrorReporter2.unexpectedType()
            return
        }
    }

    // Series always send episode_no as -1; movies leave it out because the value is null.
    val episodeNum: Int? = when (mediaType) {
        SeriesMedia -> -1
        MovieMedia -> null
        else -> {
            ErrorReporter2.unexpectedType()
            return
        }
    }

    val braze = Braze.getInstance(logger.context)
    val event = when (eventType) {
        EnterVodPlayerEvent -> "enter_vod_player"
        RealPlayEvent -> "real_play"
        PickEvent -> "pick"
        else -> {
            ErrorReporter2.unexpectedType()
            return
        }
    }

    val prop = BrazeProperties().apply {
        addProperty("category", category)
        addProperty("contents", contentValue)
        addProperty("genre1", genre1)
        addProperty("genre2", genre2)
        // The channel defaults to empty, and is sent even when empty.
        addProperty("ch", channel)
        episodeNum?.let {
            addProperty("episode_no", it)
        }
    }

    braze.logCustomEvent(event, prop)

}
