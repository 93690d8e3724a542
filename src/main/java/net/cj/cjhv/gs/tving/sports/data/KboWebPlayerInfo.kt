package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

////////////////////////////////////////////////////////////
// Player
////////////////////////////////////////////////////////////

/**
 * KBO web player info.
 */
@Keep
data class KboWebPlayerInfo(
    val code: String,
    val isAutoPlay: Boolean,
    val orientation: String,
)
