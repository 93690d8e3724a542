/*
 * Pairs a basic logo with a season logo, plus integer season start and end values and a seasonYn
 * flag.
 */
package com.ralromex.core.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class LogoDto(
    val basic: LogoImageDto,
    val season: LogoImageDto,
    val seasonEnd: Int,
    val seasonStart: Int,
    val seasonYn: Boolean
)
