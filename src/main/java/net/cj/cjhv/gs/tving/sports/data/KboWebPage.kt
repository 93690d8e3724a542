package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

////////////////////////////////////////////////////////////
// KBO WEB Page
////////////////////////////////////////////////////////////

/**
 * KBO web page.
 */
@Keep
data class KboWebPage(
    val url: String?,
    val code: String?,
)
