/*
 * Describes one top bar item by its type, its image URL and its uri.
 */
package com.ralromex.core.data.remote.source.model.provision

data class TopBarResponse(
    val type: String,
    val imgUrl: String,
    val uri: String,
)
