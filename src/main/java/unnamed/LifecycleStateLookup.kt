/*
 * Maps a string to the ChannelState with that value, defaulting to INITIALIZED.
 */
package unnamed

object LifecycleStateLookup {
    fun fromValue(value: String): ChannelState {
        val match: ChannelState? = ChannelState.values().firstOrNull { it.value == value }
        return match ?: ChannelState.INITIALIZED
    }
}
