package unnamed

/**
 * Event carrying the updated programs of a channel.
 */
data class ChannelProgramsChanged(
    val channelPrograms: ItemList3,
) : AuthGateEvent
