/*
 * Holds an error response's code, message and detail message, each nullable.
 */
package com.ralromex.core.data.remote.source.exception

data class NewTvingErrorBodyVo(
    val code: String?,
    val message: String?,
    val detailMessage: String?
)
