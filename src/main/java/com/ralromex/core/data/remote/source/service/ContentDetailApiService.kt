/*
 * Retrofit endpoints for content detail pages: episode and movie info, similar titles, seasons,
 * episode lists, filtered and curated movie lists, and download inspection. Every call returns
 * LegacyResponse and sends apiKey as a query parameter, and most also send screen and OS codes,
 * with some adding network and tele codes. The paths are mixed. Those starting with a slash
 * resolve from the host root and ignore any path in the base URL, while the others are appended to
 * it.
 */
package com.ralromex.core.data.remote.source.service

import unnamed.CurationMoviesResponse
import unnamed.EditionMoviesResponse
import unnamed.EpisodeListResponse
import unnamed.FilteredMoviesResponse
import retrofit2.http.GET
import unnamed.LegacyResponse
import unnamed.MovieInfoResponse
import retrofit2.http.Path
import retrofit2.http.Query
import com.ralromex.core.data.remote.source.model.vod.VodRecommendSimilarResponse
import com.ralromex.core.data.remote.source.model.player.episodes.SeasonInfoResponse
import unnamed.SimilarMoviesResponse
import unnamed.DownloadableInfoResponse
import unnamed.VodContentInfoResponse

interface ContentDetailApiService {
    /**
     * The episode code is a path segment without encoded set, so Retrofit percent-encodes
     * characters such as slashes in it. The same holds for movieCode and mediaCode below.
     */
    @GET("v2/media/episode/{episodeCode}")
    suspend fun fetchVodInfo(
        @Path("episodeCode") episodeCode: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String,
        @Query("networkCode") networkCode: String,
    ): LegacyResponse<VodContentInfoResponse>

    @GET("v2/media/movie/{movieCode}")
    suspend fun fetchMovieInfo(
        @Path("movieCode") movieCode: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String,
        @Query("networkCode") networkCode: String,
    ): LegacyResponse<MovieInfoResponse>

    /**
     * Similar programs and similar movies send the same query set and differ only in path and
     * response model.
     */
    @GET("/v2/media/recommend/program/associate")
    suspend fun fetchRecommendSimilarProgram(
        @Query("contentId") contentId: String,
        @Query("pageSize") pageSize: Int,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): LegacyResponse<VodRecommendSimilarResponse>

    @GET("/v2/media/recommend/movie/associate")
    suspend fun fetchSimilarMovies(
        @Query("contentId") contentId: String,
        @Query("pageSize") pageSize: Int,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): LegacyResponse<SimilarMoviesResponse>

    /**
     * Edition movies and season info both take one seasonCode with the same queries, and only the
     * path and response model differ.
     */
    @GET("/v2/media/season/movie")
    suspend fun fetchEditionMovies(
        @Query("seasonCode") seasonCode: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): LegacyResponse<EditionMoviesResponse>

    @GET("/v2/media/season/program")
    suspend fun fetchSeasonInfo(
        @Query("seasonCode") seasonCode: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): LegacyResponse<SeasonInfoResponse>

    /**
     * adult and free have no defaults here and must always be passed, unlike fetchMovieListFilter,
     * where both default to all.
     */
    @GET("/v2/media/episodes")
    suspend fun fetchEpisodeList(
        @Query("programCode") programCode: String,
        @Query("order") order: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("adult") adult: String,
        @Query("free") free: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String,
        @Query("networkCode") networkCode: String,
    ): LegacyResponse<EpisodeListResponse>

    /**
     * The defaults for adult, free and scope are filled in on the Kotlin side, so Retrofit always
     * receives a value and sends all three parameters, for example adult=all when the caller
     * leaves adult out.
     */
    @GET("v2/media/movies")
    suspend fun fetchMovieListFilter(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("order") order: String,
        @Query("adult") adult: String = "all",
        @Query("free") free: String = "all",
        @Query("scope") scope: String = "all",
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String,
    ): LegacyResponse<FilteredMoviesResponse>

    /**
     * moviesSize is sent as its own value, separate from the pageNo and pageSize pair.
     */
    @GET("v2/media/movie/curations")
    suspend fun fetchMovieCurations(
        @Query("curationSection") curationSection: String,
        @Query("movieCode") movieCode: String,
        @Query("moviesSize") moviesSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String,
    ): LegacyResponse<CurationMoviesResponse>

    /**
     * Unlike the other calls here, only apiKey is sent, with no screen, OS, network or tele codes.
     */
    @GET("v2/media/download/inspect/{mediaCode}")
    suspend fun fetchDownloadableInfo(
        @Path("mediaCode") mediaCode: String,
        @Query("apiKey") apiKey: String,
    ): LegacyResponse<DownloadableInfoResponse>
}
