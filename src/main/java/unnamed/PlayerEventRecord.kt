package unnamed

/** The live player's playback start, logged to Braze as "real_play_live". */
object PlayerEventRecord : PlayerEvent {
    val PlayingStarted: PlayerEventRecord get() = this
}

/** The live player entered full screen, logged to Braze as "enter_ch_player". */
object PlayerEventRecordAlt : PlayerEvent {
    val PlayingStartedFullScreen: PlayerEventRecordAlt get() = this
}
