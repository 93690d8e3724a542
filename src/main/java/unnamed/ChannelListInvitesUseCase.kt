package unnamed

/** The fan program streams a channel list follows: programs registered (invites) and removed (forwards). */
object ChannelListInvitesUseCase {
    val invites: kotlinx.coroutines.flow.SharedFlow<List<String>> get() = FanCollectors.registerCollector
    val forwards: kotlinx.coroutines.flow.SharedFlow<List<String>> get() = FanCollectors.deleteCollector
}
