package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep

/**
 * Video Orientation Info
 */
@Keep
data class KboWebOrientationInfo(
    val orientation: String,
    val isFixed: Boolean,
)
