/*
 * Immutable record holding one boolean flag; @Keep stops code shrinking from removing or renaming
 * it.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

@Keep
data class ClipPlayListInfo(
    val isContinuous: Boolean
)
