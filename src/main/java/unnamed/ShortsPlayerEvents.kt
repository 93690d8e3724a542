package unnamed

/*
 * What the shorts and short-drama pages hear from their player and their taps, as the fragments'
 * event handlers match them.
 */

/** The player is ready to play the prepared media. */
data object ShortDramaReadyState : Prepared

/** The player's UI asks to pause ([playing] false) or keeps playing. */
data class PlayerUiState(val playing: Boolean) : Prepared

/** A seek to [position] in milliseconds. */
data class ShortDramaSeekState(val position: Long) : Prepared

/** The player went idle. */
data object ShortDramaIdleState : Prepared

/** Whether the current item plays once it is ready. */
data class ShortDramaPlayItemState(val playWhenReady: Boolean) : Prepared

/** The player is buffering; the page stops playback. */
data object ShortDramaBufferingState : Prepared

/** Playback stopped at [position] of [duration], both in milliseconds. */
class PlaybackStopEvent(val position: Long, val duration: Long) : PlaybackEvent()

/** Playback of the page's media started. */
object PlayStartMarker : PlaybackEvent()

/** Playback of the page's media stopped by the user. */
object PlayStopMarker : PlaybackEvent()

/** Share [url] through the system share sheet titled [title]. */
data class ShareContent2(val url: String, val title: String?) : AdSource2

/** The comments button: show ([enabled]) or hide the comments. */
data class CommentsClick(val enabled: Boolean) : AdSource2

/** The play/pause button: play when [enabled], else pause. */
data class PlayPauseClick(val enabled: Boolean) : AdSource2

/** Move to the next page (the next-episode button). */
data object NextPageEvent : AdSource2

/** Move to the next page (a swipe hint). */
data object SwipeNextEvent : AdSource2

/** The back button. */
data object BackClick : AdSource2

/** Scroll to the next item, clamped at the last one. */
data object NextItemEvent : AdSource2

/** Scroll to the previous item, clamped at the first one. */
data object PrevItemEvent : AdSource2
