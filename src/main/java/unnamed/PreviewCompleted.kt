/*
 * Playback event for a finished preview. It carries the media info and equals any other
 * PreviewCompleted whose media info is equal.
 */
package unnamed

class PreviewCompleted(
    private val mediaInfo: MediaInfo2
) : PlaybackEvent() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is PreviewCompleted &&
                    mediaInfo == other.mediaInfo
        }

        return true
    }

    override fun hashCode(): Int {
        return mediaInfo.hashCode()
    }

    override fun toString(): String {
        return "PreviewCompleted(mediaInfo=$mediaInfo)"
    }
}
