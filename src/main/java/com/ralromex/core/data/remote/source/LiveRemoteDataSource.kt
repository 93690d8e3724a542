package com.ralromex.core.data.remote.source

import unnamed.TvingBandListResponse

/**
 * Fetches a live band from a full URL, with the band type passed separately.
 */
interface LiveRemoteDataSource {
    /**
     * 라이브 밴드를 가져온다
     *
     * @param url 밴드 URL
     * @param bandType 밴드 타입
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @return 밴드 리스트 응답
     */
    suspend fun fetchLiveBand(
        url: String,
        bandType: String,
        screenCode: String,
        osCode: String,
    ): TvingBandListResponse
}
