/*
 * Groups a code, a mapping code and a price, all nullable.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonAspInfo(
    val code: String?,
    val mapping_code: String?,
    val price: CommonPrice?
)
