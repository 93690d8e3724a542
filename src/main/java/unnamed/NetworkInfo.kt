/*
 * Holds playback network figures: selected quality, playing and downloading bitrates, download
 * bandwidth and remaining buffer, all printed by toString.
 */
package unnamed

data class NetworkInfo(
    val selectedQuality: String,
    val playingVideoBitrate: Int,
    val downloadingVideoBitrate: Int,
    val downloadBandwidth: Long,
    val remainingBuffer: Long
) {
    override fun toString(): String {
        return "Network(selectedQuality=$selectedQuality, playingVideoBitrate=$playingVideoBitrate, downloadingVideoBitrate=$downloadingVideoBitrate, downloadBandwidth=$downloadBandwidth, remainingBuffer=$remainingBuffer)"
    }
}
