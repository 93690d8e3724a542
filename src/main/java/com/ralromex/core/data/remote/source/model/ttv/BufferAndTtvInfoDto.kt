/*
 * Bundles one b_2 buffer value with one c_2 ttv value, and both are required.
 */
package com.ralromex.core.data.remote.source.model.ttv

import androidx.annotation.Keep
import unnamed.BufferInfo as b_2
import unnamed.TtvInfo as c_2

@Keep
data class BufferAndTtvInfoDto(
    val buffer: b_2,
    val ttv: c_2
)
