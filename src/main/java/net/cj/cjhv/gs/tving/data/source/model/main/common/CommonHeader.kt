package net.cj.cjhv.gs.tving.data.source.model.main.common

import androidx.annotation.Keep

/**
 * 공통 헤더 정보
 */
@Keep
data class CommonHeader(val message: String?, val status: Int?)
