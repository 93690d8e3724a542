/*
 * Declares suspend calls for content-detail data: watch and download flags, edition and season
 * info, episode lists, movie info, curated, filtered and similar movies, and VOD info. Most calls
 * take the same client identifiers (apiKey, screenCode, osCode, and often teleCode and
 * networkCode), and the list calls also take pageNo and pageSize.
 */
package com.ralromex.core.data.remote.source

import unnamed.EditionMoviesResponse
import unnamed.EpisodeListResponse
import unnamed.CurationMoviesResponse
import unnamed.DownloadableInfoResponse
import unnamed.FilteredMoviesResponse
import unnamed.MovieInfoResponse
import com.ralromex.core.data.remote.source.model.player.episodes.SeasonInfoResponse
import unnamed.SimilarMoviesResponse
import unnamed.VodContentInfoResponse

/**
 * Every method suspends, so callers must invoke it from a coroutine.
 */
interface ContentDetailRemoteDataSource {
    /**
     * vod시청/소장/VR/멀티뷰 여부 반환
     */
    suspend fun fetchDownloadableInfo(
        mediaCode: String,
        apiKey: String,
    ): DownloadableInfoResponse

    /**
     * Keyed by season code like fetchSeasonInfo, but it returns edition movies.
     */
    suspend fun fetchEditionMovies(
        seasonCode: String,
        apiKey: String,
        screenCode: String,
        osCode: String,
    ): EditionMoviesResponse

    /**
     * 회차정보(에피소드 정보) 목록 응답
     */
    suspend fun fetchEpisodeList(
        programCode: String,
        order: String,
        pageNo: Int,
        pageSize: Int,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String,
    ): EpisodeListResponse

    /**
     * moviesSize is a count separate from pageSize, so callers pass both along with the curation
     * section and movie code.
     */
    suspend fun fetchMovieCurations(
        curationSection: String,
        movieCode: String,
        moviesSize: Int,
        pageNo: Int,
        pageSize: Int,
        apiKey: String,
        screenCode: String,
        networkCode: String,
        osCode: String,
        teleCode: String,
    ): CurationMoviesResponse

    /**
     * Takes the movie code plus the same five client identifiers as fetchVodInfo.
     */
    suspend fun fetchMovieInfo(
        movieCode: String,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String,
    ): MovieInfoResponse

    /**
     * Its only inputs besides the client identifiers are paging and order, and no filter value is
     * passed.
     */
    suspend fun fetchMovieListFilter(
        pageNo: Int,
        pageSize: Int,
        order: String,
        apiKey: String,
        screenCode: String,
        networkCode: String,
        osCode: String,
        teleCode: String,
    ): FilteredMoviesResponse

    /**
     * 시즌 정보 응답
     */
    suspend fun fetchSeasonInfo(
        seasonCode: String,
        apiKey: String,
        screenCode: String,
        osCode: String,
    ): SeasonInfoResponse

    /**
     * 비슷한(유사) 컨텐츠를 추천한다.
     */
    suspend fun fetchSimilarMovies(
        contentId: String,
        pageSize: Int,
        apiKey: String,
        screenCode: String,
        osCode: String,
    ): SimilarMoviesResponse

    /**
     *  vod 정보 응답
     */
    suspend fun fetchVodInfo(
        episodeCode: String,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String,
    ): VodContentInfoResponse
}
