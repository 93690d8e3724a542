/*
 * Carries sale counts by hour, day, week and total, plus noParse variants, with noParseDay and
 * noParseWeek as Long.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonSaleCount(
    val day: Int?,
    val hour: Int?,
    val noParseDay: Long?,
    val noParseHour: Int?,
    val noParseWeek: Long?,
    val total: Int?,
    val week: Int?
)
