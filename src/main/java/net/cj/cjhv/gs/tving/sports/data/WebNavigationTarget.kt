/*
 * Pairs a destination URL with a transition choice, which may be null.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

@Keep
data class WebNavigationTarget(val url: String, val transitionAnimation: TransitionAnimation?)
