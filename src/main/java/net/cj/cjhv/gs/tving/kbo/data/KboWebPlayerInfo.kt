package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep

/**
 * Player Id 와 Web Player 정보
 */
@Keep
data class KboWebPlayerInfo(
    val code: String,
    val isAutoPlay: Boolean,
    val orientation: String,
)
