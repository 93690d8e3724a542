package com.ralromex.core.data.remote.source

import retrofit2.Response
import unnamed.BootInfoResponse
import unnamed.TvingResponse

/**
 * Fetches the boot configuration for a POC type, country code and UTC time string.
 */
interface AppBootConfigRemoteDataSource {
    /**
     * 부트설정 정보 스트림을 가져옵니다.
     *
     * @param poc POC 타입
     * @param countryCode 국가 코드
     * @param utcTime UTC 시간
     * @return 부트설정 정보 응답
     */
    suspend fun getBootInfoStream(
        poc: String,
        countryCode: String,
        utcTime: String,
    ): Response<TvingResponse<BootInfoResponse>>
}
