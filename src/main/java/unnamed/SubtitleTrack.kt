package unnamed

/** A row of download_subtitle: one subtitle track of a downloaded media, in track_no order. */
data class SubtitleTrack(
    @JvmField val id: Long,
    @JvmField val code: String,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val isSelected: Boolean,
    @JvmField val trackNo: Int?,
    @JvmField val mediaId: Long,
)
