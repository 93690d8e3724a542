package unnamed

/** The playback state of a board's ad, as OnAdPlaybackStateChanged reports it. */
interface AdPlaybackStatus
