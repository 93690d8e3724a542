package com.ralromex.core.data.remote.source

import unnamed.PopularKeywordResponse
import unnamed.RecommendationKeywordResponse
import unnamed.SearchAutoCompleteResponseBody
import unnamed.TvingBandListResponse

/**
 * Remote calls for search. Every call takes screenCode and osCode, and the keyword is passed as
 * given.
 */
interface SearchRemoteDataSource {
    /**
     * TVING에서 인기 있는 검색어 목록을 반환한다.
     */
    suspend fun fetchPopularKeywordResponse(
        screenCode: String,
        osCode: String,
    ): PopularKeywordResponse

    /**
     * 주어진 키워드와 유사한 검색어 쌍을 가져온다.
     */
    suspend fun fetchAutoCompleteResponse(
        keyword: String,
        screenCode: String,
        osCode: String,
    ): SearchAutoCompleteResponseBody

    /**
     * 키워드 추천 리스트를 가져온다.
     */
    suspend fun fetchRecommendationKeywordResponse(
        screenCode: String,
        osCode: String
    ): RecommendationKeywordResponse

    /**
     * 검색 결과를 가져온다
     */
    suspend fun getSearchResult(
        keyword: String,
        screenCode: String,
        osCode: String,
    ): TvingBandListResponse
}
