package com.ralromex.core.data.remote.source.service

import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.SplashAdvertisement
import unnamed.TvingResponse

/**
 * 광고 관련 API 서비스 인터페이스
 */
interface AdvertisementApiService {

    /**
     * 스플래시 광고정보 조회
     * @param deviceWidth 기기 너비
     * @param deviceHeight 기기 높이
     * @param appVersion 앱 버전
     * @return 스플래시 광고 정보
     */
    @GET("ad/splash")
    suspend fun fetchSplashAdvertisement(
        @Query("deviceWidth") deviceWidth: Int,
        @Query("deviceHeight") deviceHeight: Int,
        @Query("appVersion") appVersion: String,
    ): TvingResponse<SplashAdvertisement>
}
