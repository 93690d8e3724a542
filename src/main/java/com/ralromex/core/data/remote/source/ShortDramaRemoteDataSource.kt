package com.ralromex.core.data.remote.source

import unnamed.ShortDramaBandDto
import unnamed.ShortDramaEpisodeSheetInfo2
import unnamed.ShortDramaLikeRequest

/**
 * Remote calls for short dramas. Like and unlike take the same request type and differ only by
 * endpoint.
 */
interface ShortDramaRemoteDataSource {
    /**
     * 숏폼 좋아요
     */
    suspend fun likeShortDrama(request: ShortDramaLikeRequest): Unit

    /**
     * 숏폼 좋아요 제거
     */
    suspend fun unlikeShortDrama(request: ShortDramaLikeRequest): Unit

    /**
     * 숏폼 에피소드 밴드 목록 조회
     */
    suspend fun fetchShortDramaEpisodeBands(url: String): ShortDramaEpisodeSheetInfo2

    /**
     * 숏폼 에피소드 목록 조회
     */
    suspend fun fetchShortDramaEpisodes(apiUrl: String): ShortDramaBandDto
}
