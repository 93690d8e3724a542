/*
 * Nullable counts for day, hour, week and total; noParseDay and noParseWeek are Long, while all
 * other fields are Int.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonProgramSaleCount(
    val day: Int?,
    val hour: Int?,
    val noParseDay: Long?,
    val noParseHour: Int?,
    val noParseWeek: Long?,
    val total: Int?,
    val week: Int?
)
