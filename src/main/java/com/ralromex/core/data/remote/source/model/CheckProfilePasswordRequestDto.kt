/*
 * Request body pairing a profile number with an optional password.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class CheckProfilePasswordRequestDto(
    val profileNo: Long,
    val profilePassword: String? = null,
)
