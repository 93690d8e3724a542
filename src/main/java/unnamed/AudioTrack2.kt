/*
 * Holds one selectable audio track: its group, its index within that group, its language and its
 * channel count.
 */
package unnamed

data class AudioTrack2(
    val trackGroup: TrackGroup,
    val trackIndex: Int,
    val language: String?,
    val channelCount: Int
) {
    override fun toString(): String =
        "AudioTrack(trackGroup=$trackGroup, trackIndex=$trackIndex, language=$language, channelCount=$channelCount)"
}
