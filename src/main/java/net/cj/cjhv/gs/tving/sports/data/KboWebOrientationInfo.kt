package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

////////////////////////////////////////////////////////////
// 화면 방향
////////////////////////////////////////////////////////////

/**
 * KBO web orientation info.
 */
@Keep
data class KboWebOrientationInfo(
    val orientation: String,
    val isFixed: Boolean,
)
