package unnamed

/** The header buttons' taps (kinds 12 talk, 13 schedule, 14 share). */
class ChannelButtonAction(private val onAction: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction(
        when (kind) {
            12 -> LiveChannelAction.OpenTalk
            13 -> LiveChannelAction.OpenSchedule
            else -> LiveChannelAction.Share
        },
    )
}
