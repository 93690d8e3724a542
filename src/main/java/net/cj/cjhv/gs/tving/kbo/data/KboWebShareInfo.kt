/*
 * Pairs a share url with its title; both are required, non-null strings.
 */
package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep

@Keep
data class KboWebShareInfo(
    val url: String,
    val title: String,
)
