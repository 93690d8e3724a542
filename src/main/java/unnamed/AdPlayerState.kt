package unnamed

/** The ad player's playback state, as the ad player (PlayerConfig2) publishes it. */
sealed class AdPlayerState {
    override fun toString(): String = javaClass.simpleName
}

/** Paused, or no ad playing yet: the first state, published even before the player exists. */
object PlaybackPaused : AdPlayerState()

/** An ad is loading; playing starts and its skippability is read. */
object PlaybackLoading : AdPlayerState()

/** An ad has started; its volume is set. */
object PlaybackStarted : AdPlayerState()

/** One ad has played to its end; progress is reset. */
object PlaybackCompleted : AdPlayerState()

/** The ad break is over; playing stops and progress is reset. */
object PlaybackFinished : AdPlayerState()

/** The ad has played a quarter of its length. */
object PlaybackFirstQuartile : AdPlayerState()

/** The ad has played half of its length. */
object PlaybackMidpoint : AdPlayerState()

/** The ad has played three quarters of its length. */
object PlaybackThirdQuartile : AdPlayerState()

/** The ad's sound was turned off. */
object PlaybackMuted : AdPlayerState()

/** The ad's sound was turned back on. */
object PlaybackUnmuted : AdPlayerState()
