package unnamed

/** Chat channel event kinds by the server's category code. */
enum class ChannelEventType(val category: Int) {
    NONE(0), CHANNEL_ENTER(10102), USER_CHANNEL_MUTE(10201), USER_CHANNEL_BAN(10601), CHANNEL_FREEZE(10701), TYPING_START(10900), CHANNEL_DELETED(12000);

    companion object {
        @JvmStatic fun from(category: Int): ChannelEventType = entries.firstOrNull { it.category == category } ?: NONE
    }
}
