/*
 * Pairs two non-null code strings with a non-null CommonPrice, so neither can be absent.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonDownload(
    val mcp_code: String,
    val price: CommonPrice,
    val scp_code: String
)
