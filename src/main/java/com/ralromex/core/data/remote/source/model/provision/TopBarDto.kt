/*
 * Holds a top bar's type, image URL and URI; @Keep stops R8 stripping it.
 */
package com.ralromex.core.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class TopBarDto(
    val type: String,
    val imgUrl: String,
    val uri: String
)
