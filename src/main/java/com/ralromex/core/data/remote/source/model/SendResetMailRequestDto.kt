/*
 * Holds only the profile number for the reset mail request.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class SendResetMailRequestDto(
    val profileNo: Long,
)
