package unnamed

/** The live player entered full screen, logged to Braze as "enter_ch_player". */
object PlayerEventRecordAlt : PlayerEvent {
    val PlayingStartedFullScreen: PlayerEventRecordAlt get() = this
}
