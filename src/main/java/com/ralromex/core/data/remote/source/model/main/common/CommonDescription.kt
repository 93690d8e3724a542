/*
 * Holds nullable text values: ko as a String, while en and prefix_ko stay untyped as Any?.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonDescription(
    val en: Any?,
    val ko: String?,
    val prefix_ko: Any?
)
