package net.cj.cjhv.gs.tving.data.source.model.main.paramount.common

import androidx.annotation.Keep

import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonInfo

/**
 * 공통 컨텐츠 바디 정보
 */
@Keep
data class CommonContentBody(
        val has_more: String?,
        val result: List<CommonContentInfo>?, val total_count: String?, val info: CommonInfo?)
