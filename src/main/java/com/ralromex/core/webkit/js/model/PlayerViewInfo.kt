package com.ralromex.core.webkit.js.model

/** Where the page wants the native player shown: its frame in the page's coordinates. */
data class PlayerViewInfo(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
