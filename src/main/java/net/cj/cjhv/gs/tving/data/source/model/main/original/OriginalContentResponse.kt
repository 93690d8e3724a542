/*
 * Pairs a nullable body with a nullable header whose CommonHeader type is imported as
 * ResponseHeader.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.original

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonHeader as ResponseHeader

@Keep
data class OriginalContentResponse(
    val body: OriginalContentBody?,
    val header: ResponseHeader?
)
