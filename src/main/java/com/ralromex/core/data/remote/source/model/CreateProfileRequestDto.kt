/*
 * Customer number and profile name, with image path and password defaulting to null.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class CreateProfileRequestDto(
    val custNo: Long,
    val profileName: String,
    val profileImagePath: String? = null,
    val profilePassword: String? = null,
)
