package unnamed

import com.ralromex.player.vtt.WebVtt
import java.util.TreeMap
import okhttp3.OkHttpClient

/**
 * Loads the seek preview's thumbnail track (WebVTT, fetched with [client] by WebActionHandler kind
 * 15) and keeps its cues by start time.
 */
class PreviewThumbnailLoader(val client: OkHttpClient) {
    /** Puts each cue's sprite region into [thumbnails] under its start time in microseconds. */
    fun parseThumbnails(lines: Sequence<String>, thumbnails: TreeMap<Long, Any>) {
        for (cue in WebVtt.parse(lines.joinToString("\n")).cues) {
            thumbnails[cue.startUs] = cue
        }
    }
}
