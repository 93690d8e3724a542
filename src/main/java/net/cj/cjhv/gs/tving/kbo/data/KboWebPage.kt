package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep

/**
 * 페이지 코드
 */
@Keep
data class KboWebPage(
    val url: String?,
    val code: String?,
)
