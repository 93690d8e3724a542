/*
 * Request body naming only the profile number for a reset mail.
 */
package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep

@Keep
data class SendResetMailRequest(
    val profileNo: Long,
)
