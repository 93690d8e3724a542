/*
 * Pairs a content body with a header, and either one may be null.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.common

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonHeader

@Keep
data class CommonContentResponse(
    val body: CommonContentBody?,
    val header: CommonHeader?
)
