package unnamed

/** The adaptive track selection's bandwidth share and the video size and bitrate caps. */
data class TrackSelectionOptions(
    val bandwidthFraction: Float,
    val maxVideoWidth: Int,
    val maxVideoHeight: Int,
    val maxVideoBitrate: Int,
)
