/*
 * Request to create a profile for a customer. The image path and password are null when left out.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class CreateProfileRequest(
    val custNo: Long,
    val profileName: String,
    val profileImagePath: String? = null,
    val profilePassword: String? = null
)
