/*
 * Pairs a destination url with a transition animation that may be null.
 */
package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep

@Keep
data class WebNavigationTarget(
    val url: String,
    val transitionAnimation: TransitionAnimation?,
)
