/*
 * Request that names a profile by number, with an optional password to check.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class CheckProfilePasswordRequest(
    val profileNo: Long,
    val profilePassword: String? = null
)
