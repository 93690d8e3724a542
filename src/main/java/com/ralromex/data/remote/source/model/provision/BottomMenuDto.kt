/*
 * Bottom menu entry holding default, on and off image URLs plus a title, type and uri.
 */
package com.ralromex.data.remote.source.model.provision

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
