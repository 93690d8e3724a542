/*
 * Holds nullable view counts per hour, day, week and total, plus Long-typed noParse counterparts.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

@Keep
data class CommonViewCount(
    val day: Int?,
    val hour: Int?,
    val noParseDay: Long?,
    val noParseHour: Long?,
    val noParseWeek: Long?,
    val total: Int?,
    val week: Int?,
)
