package unnamed

/** Logs the playback controls' taps through [logger]. */
class PlaybackTracker(@JvmField val logger: ActionLogger) {
    companion object {
        /** The playback info as it is when the log is written (later changes don't alter the log). */
        @JvmStatic
        fun snapshot(info: PlaybackLogInfo): PlaybackLogInfo = info.copy(items = info.items.toList())
    }
}
