/*
 * Describes one entry in the top menu or the live top menu, with a uriType string alongside the
 * uri.
 */
package com.ralromex.core.data.remote.source.model.provision

data class TopMenuResponse(
    val imgUrl: String,
    val title: String,
    val type: String,
    val uri: String,
    val uriType: String,
)
