package unnamed

/** The talk's open request, as the player detail's events carry it. */
object TalkEvent {
    val INSTANCE: PlayerEvent get() = TvingTalkEvent
}
