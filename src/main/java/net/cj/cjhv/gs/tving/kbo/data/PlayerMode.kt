package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep

/**
 * 플레이어 서비스 모드 선정
 */
@Keep
data class PlayerMode(
    val isFull: Boolean,
)
