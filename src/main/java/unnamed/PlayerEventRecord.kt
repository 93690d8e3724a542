package unnamed

/** The live player's playback start, logged to Braze as "real_play_live". */
object PlayerEventRecord : PlayerEvent {
    val PlayingStarted: PlayerEventRecord get() = this
}
