/*
 * Groups four Retrofit GETs for search: full results for a keyword, autocomplete suggestions,
 * trending keywords and keyword recommendations that need no keyword. Every call carries the
 * screen and OS codes.
 */
package com.ralromex.core.data.remote.source.service

import retrofit2.http.GET
import unnamed.PopularKeywordsResponse
import retrofit2.http.Query
import unnamed.RecommendationKeywordsResponse
import unnamed.SearchAutoCompleteResponseBody
import unnamed.TvingBandListResponse
import unnamed.TvingResponse

interface SearchApiService {
    /**
     * The keyword goes into the query string, so Retrofit URL-encodes spaces and non-ASCII
     * characters.
     */
    @GET("/bff/search/v2/content/total/search")
    suspend fun getSearchResult(
        @Query("keyword") keyword: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<TvingBandListResponse>

    @GET("/bff/search/v2/content/recommend-keyword/search")
    suspend fun fetchAutoCompleteKeywords(
        @Query("keyword") keyword: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<SearchAutoCompleteResponseBody>

    /**
     * size defaults to 10. Because it comes before required parameters, a caller who keeps the
     * default must pass screenCode and osCode by name.
     */
    @GET("/bff/search/v2/content/trending-keyword/search")
    suspend fun fetchPopularKeywords(
        @Query("size") size: Int = 10,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<PopularKeywordsResponse>

    /**
     * This call takes no keyword; only the client codes are sent.
     */
    @GET("/bff/search/v2/content/no-search-recommend/search")
    suspend fun fetchRecommendationKeywords(
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<RecommendationKeywordsResponse>
}
