/*
 * Logo settings holding a basic image and a season image, with seasonStart, seasonEnd and seasonYn
 * values.
 */
package com.ralromex.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class LogoDto(
    val basic: LogoImageDto,
    val season: LogoImageDto,
    val seasonEnd: Int,
    val seasonStart: Int,
    val seasonYn: Boolean
)
