/*
 * PlayerEvent that carries one SportsPlayInfo, and its equality comes from that value.
 */
package unnamed

import com.ralromex.sports.common.model.SportsPlayInfo

data class Initialize(
    val sportsPlayInfo: SportsPlayInfo
) : PlayerEvent
