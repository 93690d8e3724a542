/*
 * Holds five required, non-null strings: an image URL, a title, a type, a URI and its URI type.
 */
package com.ralromex.core.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class TopMenuDto(
    val imgUrl: String,
    val title: String,
    val type: String,
    val uri: String,
    val uriType: String
)
