/*
 * Holds a stream code with two URLs, any of which may be null.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonStream(
    val code: String?,
    val url: String?,
    val url2: String?
)
