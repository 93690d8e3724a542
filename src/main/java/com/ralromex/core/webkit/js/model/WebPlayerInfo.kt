/*
 * Immutable holder for a player's code, autoplay flag and orientation text.
 */
package com.ralromex.core.webkit.js.model

data class WebPlayerInfo(
    val code: String,
    val isAutoPlay: Boolean,
    val orientation: String,
)
