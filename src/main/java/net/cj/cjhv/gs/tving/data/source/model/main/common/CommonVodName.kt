/*
 * Holds a nullable name in en and ko forms, plus prefix_ko.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

@Keep
data class CommonVodName(
    val en: String?,
    val ko: String?,
    val prefix_ko: String?,
)
