package unnamed

/** The content state of a playback that was asked for (the shorts screen asks the player with it). */
object PlaybackRequest2 : ContentState
