package unnamed

/** The ad player's playback state, as the ad player (PlayerConfig2) publishes it. */
sealed class PlayerState2 {
    override fun toString(): String = javaClass.simpleName
}

/** Paused, or no ad playing yet: the first state, published even before the player exists. */
object PlaybackPaused : PlayerState2()

/** An ad is loading; playing starts and its skippability is read. */
object PlaybackLoading : PlayerState2()

/** An ad has started; its volume is set. */
object PlaybackStarted : PlayerState2()

/** One ad has played to its end; progress is reset. */
object PlaybackCompleted : PlayerState2()

/** The ad break is over; playing stops and progress is reset. */
object PlaybackFinished : PlayerState2()

/** The ad has played a quarter of its length. */
object PlaybackFirstQuartile : PlayerState2()

/** The ad has played half of its length. */
object PlaybackMidpoint : PlayerState2()

/** The ad has played three quarters of its length. */
object PlaybackThirdQuartile : PlayerState2()

/** The ad's sound was turned off. */
object PlaybackMuted : PlayerState2()

/** The ad's sound was turned back on. */
object PlaybackUnmuted : PlayerState2()
