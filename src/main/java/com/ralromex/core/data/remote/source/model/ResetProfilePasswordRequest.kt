/*
 * Carries a profile number with its current and next password.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class ResetProfilePasswordRequest(
    val profileNo: Long,
    val password: String,
    val nextProfilePassword: String,
)
