/*
 * Holds one bottom menu entry: three image URLs, title, type and uri, all non-null strings.
 */
package com.ralromex.core.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class BottomMenuDto(
    val imgUrl: String,
    val imgOnUrl: String,
    val imgOffUrl: String,
    val title: String,
    val type: String,
    val uri: String
)
