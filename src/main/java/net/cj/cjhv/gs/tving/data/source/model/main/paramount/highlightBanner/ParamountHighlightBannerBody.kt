/*
 * Pairs a CommonInfo with a list of highlight banner results, and either field may be null.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.highlightBanner

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonInfo

@Keep
data class ParamountHighlightBannerBody(
    val info: CommonInfo?,
    val result: List<ParamountHighlightBannerResult>?
)
