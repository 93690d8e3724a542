/*
 * Wraps one SportsPlayInfo as a SportsAction whose equality and hash come from that info.
 */
package unnamed

import com.ralromex.sports.common.model.SportsPlayInfo

data class InitSportsPlayData(val sportsPlayInfo: SportsPlayInfo) :
    SportsAction
