/*
 * Describes a bottom menu entry with three image URLs, a title, a type, a uri and a tooltip that
 * defaults to null.
 */
package com.ralromex.core.data.remote.source.model.provision

import unnamed.BottomMenuTooltipResponse as Tooltip

data class BottomMenuResponse(
    val imgUrl: String,
    val imgOnUrl: String,
    val imgOffUrl: String,
    val title: String,
    val type: String,
    val uri: String,
    val tooltip: Tooltip? = null,
)
