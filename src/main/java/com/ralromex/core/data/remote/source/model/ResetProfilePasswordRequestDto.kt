/*
 * Profile number, password and next password, all non-null with no defaults.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class ResetProfilePasswordRequestDto(
    val profileNo: Long,
    val password: String,
    val nextProfilePassword: String,
)
