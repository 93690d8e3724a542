/*
 * Describes one top menu entry: image URL, title, type, and a URI with its type.
 */
package com.ralromex.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class TopMenuDto(
    val imgUrl: String,
    val title: String,
    val type: String,
    val uri: String,
    val uriType: String
)
