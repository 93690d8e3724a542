/*
 * Pairs a destination URL with a transition animation that may be null.
 */
package com.ralromex.core.webkit.js.model

data class WebNavigationTarget(
    val url: String,
    val transitionAnimation: TransitionAnimation?,
)
