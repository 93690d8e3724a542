/*
 * Holds program view counts by hour, day, week and total, plus noParse variants; any field may be
 * null.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonProgramViewCount(
    val day: Int?,
    val hour: Int?,
    val noParseDay: Long?,
    val noParseHour: Int?,
    val noParseWeek: Long?,
    val total: Int?,
    val week: Int?
)
