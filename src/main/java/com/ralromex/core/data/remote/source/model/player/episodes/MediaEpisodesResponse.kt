/*
 * Gson-mapped episode-list response: a nullable header carries a message and integer status, and a
 * nullable body holds a page of CommonContentInfo items.
 */
package com.ralromex.core.data.remote.source.model.player.episodes

import androidx.annotation.Keep
import com.ralromex.core.data.remote.source.model.main.common.CommonContentInfo
import com.google.gson.annotations.SerializedName as c_2

/**
 * 콘텐츠 회차 조회
 */
@Keep
data class MediaEpisodesResponse(
    @c_2("body") var body: Body?,
    @c_2("header") var header: Header?,
) {
    /**
     * hasMore comes as a string and totalCount as Any, so callers must convert both themselves.
     */
    @Keep
    data class Body(
        @c_2("has_more") var hasMore: String?,
        @c_2("result") var result: List<CommonContentInfo>?,
        @c_2("total_count") var totalCount: Any?
    )

    @Keep
    data class Header(
        @c_2("message") var message: String?,
        @c_2("status") var status: Int?
    )
}
