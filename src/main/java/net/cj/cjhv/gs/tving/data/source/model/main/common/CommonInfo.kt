/*
 * Carries just a nullable title; any field may be absent.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

@Keep
data class CommonInfo(
    val title: String?
)
