/*
 * Holds one body that pairs an optional info block with a nullable result list.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

@Keep
data class CommonBody(
    val info: CommonInfo?,
    val result: List<CommonResult>?
)
