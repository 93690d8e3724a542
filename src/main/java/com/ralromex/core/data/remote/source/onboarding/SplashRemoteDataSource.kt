package com.ralromex.core.data.remote.source.onboarding

import unnamed.SplashAdvertisement

/**
 * 스플래시 관련 원격 데이터 소스
 */
interface SplashRemoteDataSource {
    /**
     * 스플래시 광고 정보 조회
     * @param deviceWidth 기기 너비
     * @param deviceHeight 기기 높이
     * @param appVersion 앱 버전
     * @return 스플래시 광고 정보
     */
    suspend fun fetchSplashAdvertisement(
        deviceWidth: Int,
        deviceHeight: Int,
        appVersion: String,
    ): SplashAdvertisement
}
