/*
 * Event carrying a channel code; toString prints the name LoadChannelSchedule.
 */
package unnamed

data class LoadChannelSchedule2(val channelCode: String) : AuthGateEvent {
    override fun toString(): String = "LoadChannelSchedule(channelCode=$channelCode)"
}
