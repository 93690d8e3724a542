package unnamed

/** The Braze custom events of VOD playback: entering the player, real play, and picking the content. */
sealed interface PlaybackLogEvent

data object EnterVodPlayerEvent : PlaybackLogEvent

data object RealPlayEvent : PlaybackLogEvent

data object PickEvent : PlaybackLogEvent
