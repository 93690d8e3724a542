/*
 * Declares suspending calls that list bookmarked channels and that register or remove several
 * channel codes at once. Every call also takes screen and OS codes.
 */
package com.ralromex.core.data.remote.source.live

import unnamed.BookmarkData
import unnamed.TvingResponse

interface BookmarkRemoteSource {

    suspend fun getBookmarkList(screenCode: String, osCode: String): TvingResponse<BookmarkData>

    /**
     * 즐겨찾기 채널 등록
     */
    suspend fun registerBookmarkChannels(codes: List<String>, screenCode: String, osCode: String)

    /**
     * 즐겨찾기 채널 삭제
     */
    suspend fun removeBookmarkChannels(codes: List<String>, screenCode: String, osCode: String)
}
