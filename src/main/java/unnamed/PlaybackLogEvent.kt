package unnamed

/** The Braze custom events of VOD playback: entering the player, real play, and picking the content. */
sealed interface PlaybackLogEvent
data object EnterVodPlayerEvent : PlaybackLogEvent
data object RealPlayEvent : PlaybackLogEvent
data object PickEvent : PlaybackLogEvent

/** Whether the played content is a series episode or a movie, as the Braze events name it. */
sealed interface PlayedContentKind
data object SeriesMedia : PlayedContentKind
data object MovieMedia : PlayedContentKind
