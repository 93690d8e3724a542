/*
 * Top-level highlight content reply pairing a nullable body with a nullable header, either
 * possibly absent.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.common

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonHeader

@Keep
data class CommonHighlightContentResponse(
    val body: CommonHighlightContentBody?,
    val header: CommonHeader?
)
