package com.ralromex.core.data.remote.source.rating

import unnamed.RatingRequest

/**
 * Both calls return Unit, so failure can surface only as a thrown exception.
 */
interface RatingRemoteDataSource {
    /**
     * 별점 설정/변경
     *
     * @param contentCode 콘텐츠 코드
     * @param request 별점 설정 요청 바디
     */
    suspend fun postRating(
        contentCode: String,
        request: RatingRequest
    )
    
    /**
     * 별점 삭제
     *
     * @param contentCode 콘텐츠 코드
     */
    suspend fun deleteRating(contentCode: String)
}
