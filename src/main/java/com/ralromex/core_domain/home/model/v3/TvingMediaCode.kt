package com.ralromex.core_domain.home.model.v3

import androidx.annotation.Keep
import mi.c_2

/**
 * mediaCode is non-nullable with no default, unlike the other band fields.
 */
@Keep
data class TvingMediaCode(
    @c_2("mediaCode") val mediaCode: String
)
