package unnamed

/**
 * How the player prepares a media: streamed only ([StreamingOnlyState]), from its download first
 * ([DownloadFirstState]), or its media info only ([MediaInfoOnly], which never plays). [DEFAULT] is the
 * policy before any media is prepared; the player sends no watch log under it.
 */
abstract class PreparationPolicy {
    object DEFAULT : PreparationPolicy() {
        override fun toString() = "Default"
    }

    /** A live broadcast: turning its audio off sends the playback-finished log. */
    abstract class LiveBroadcastPolicy : PreparationPolicy()
}
