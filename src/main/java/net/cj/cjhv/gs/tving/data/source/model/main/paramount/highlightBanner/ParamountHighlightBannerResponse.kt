/*
 * Wraps a highlight banner body with a CommonHeader, and either part may be null.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.highlightBanner

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonHeader

@Keep
data class ParamountHighlightBannerResponse(
    val body: ParamountHighlightBannerBody?,
    val header: CommonHeader?
)
