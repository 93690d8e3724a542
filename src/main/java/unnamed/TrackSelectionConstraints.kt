package unnamed

/** The adaptive selection's bandwidth share and the video size and bitrate caps. */
data class TrackSelectionConstraints(
    val bandwidthFraction: Float,
    val maxVideoWidth: Int,
    val maxVideoHeight: Int,
    val maxVideoBitrate: Int,
)
