/*
 * Holds nullable code and url strings, plus url2, which is untyped as Any?.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonImage(
    val code: String?,
    val url: String?,
    val url2: Any?
)
