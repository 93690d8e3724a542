/*
 * Holds the code, message and optional detail of a remote error body.
 */
package com.ralromex.data.remote.source.exception

import androidx.annotation.Keep

@Keep
data class NewTvingErrorBodyVo(
    val code: String,
    val message: String,
    val detailMessage: String?
)
