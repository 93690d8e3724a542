package unnamed

/** Timed subtitle cues: the event times in order and the cues shown at a time. */
interface SubtitleSource {
    fun getNextEventTimeIndex(timeUs: Long): Int

    fun getEventTime(index: Int): Long

    fun size(): Int

    fun getCuesAt(timeUs: Long): List<SubtitleCue>
}
