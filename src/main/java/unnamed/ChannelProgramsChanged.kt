/*
 * Event carrying an immutable list of channel programs, whose elements may be null.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class ChannelProgramsChanged(
    val channelPrograms: ImmutableList<Any?>,
) : AuthGateEvent
