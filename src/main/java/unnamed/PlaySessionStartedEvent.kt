/*
 * Playback event carrying the media a play session started with; two events are equal, and hash
 * alike, exactly when their mediaInfo values are equal.
 */
package unnamed

class PlaySessionStartedEvent(val mediaInfo: MediaInfo2) : PlaybackEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is PlaySessionStartedEvent) {
            if (mediaInfo == other.mediaInfo) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int = mediaInfo.hashCode()

    override fun toString(): String = "PlaySessionStarted(mediaInfo=$mediaInfo)"
}
