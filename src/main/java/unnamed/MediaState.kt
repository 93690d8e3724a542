package unnamed

/** State of a downloaded media, stored as its code in the download table (the codes of the download engine). */
enum class MediaState(val value: Int) {
    QUEUED(0),
    STOPPED(1),
    DOWNLOADING(2),
    COMPLETED(3),
    FAILED(4),
    REMOVING(5),
    RESTARTING(7);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): MediaState = entries.first { it.value == code }
    }
}
