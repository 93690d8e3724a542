/*
 * Only profileNo is required; the name, image path and password default to null.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class UpdateProfileRequest(
    val profileNo: Long,
    val profileName: String? = null,
    val profileImagePath: String? = null,
    val profilePassword: String? = null,
)
