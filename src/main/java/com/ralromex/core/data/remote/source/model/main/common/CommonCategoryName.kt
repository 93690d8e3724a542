/*
 * Only ko has a fixed type, String; en and prefix_ko are Any?.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonCategoryName(
    val en: Any?,
    val ko: String?,
    val prefix_ko: Any?
)
