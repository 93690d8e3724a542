/*
 * Holds one title as English and Korean text plus a Korean prefix, each of which may be null.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonVodName(
    val en : String?,
    val ko : String?,
    val prefix_ko : String?,
)
