/*
 * Holds nullable view counts; unlike CommonProgramViewCount, noParseHour here is a Long too.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonViewCount(
    val day: Int?,
    val hour: Int?,
    val noParseDay: Long?,
    val noParseHour: Long?,
    val noParseWeek: Long?,
    val total: Int?,
    val week: Int?
)
