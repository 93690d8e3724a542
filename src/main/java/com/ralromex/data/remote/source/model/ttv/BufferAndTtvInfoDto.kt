/*
 * Pairs one buffer record with one ttv record, both imported types renamed here.
 */
package com.ralromex.data.remote.source.model.ttv

import androidx.annotation.Keep
import unnamed.BufferInfo as BufferDto
import unnamed.TtvInfo as TtvDto

@Keep
data class BufferAndTtvInfoDto(
    val buffer: BufferDto,
    val ttv: TtvDto
)
