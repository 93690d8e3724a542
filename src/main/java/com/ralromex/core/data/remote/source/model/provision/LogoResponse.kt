/*
 * Holds a basic and a season logo, integer season start and end values, and the Boolean seasonYn.
 */
package com.ralromex.core.data.remote.source.model.provision

data class LogoResponse(
    val basic: LogoImageResponse,
    val season: LogoImageResponse,
    val seasonEnd: Int,
    val seasonStart: Int,
    val seasonYn: Boolean,
)
