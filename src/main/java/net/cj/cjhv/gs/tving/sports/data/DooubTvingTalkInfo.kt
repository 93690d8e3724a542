/*
 * Immutable single-field record holding a room id string, kept through code shrinking by @Keep.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

@Keep
data class DooubTvingTalkInfo(
    val roomId: String
)
