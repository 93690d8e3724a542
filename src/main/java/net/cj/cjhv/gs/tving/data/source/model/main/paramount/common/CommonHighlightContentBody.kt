/*
 * Holds a highlight content reply body: shared info plus a nullable list of result entries.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.paramount.common

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonInfo

@Keep
data class CommonHighlightContentBody(
    val info: CommonInfo?,
    val result: List<CommonHighlightContentResult>?
)
