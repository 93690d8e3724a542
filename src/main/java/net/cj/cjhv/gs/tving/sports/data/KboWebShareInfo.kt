/*
 * Holds a URL and title as one immutable value that code shrinking keeps.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

@Keep
data class KboWebShareInfo(val url: String, val title: String)
