package unnamed

import net.cj.cjhv.gs.tving.R

/**
 * The other-games sheet's filter that keeps only the games on air now; with fewer than [minCount]
 * of them the sheet shows [content]'s message instead (KboOtherGameViewModel).
 */
class OngoingGameFilter(val minCount: Int, val content: Int) :
    DimensionPair(2, R.string.player_sports_other_game, content)
