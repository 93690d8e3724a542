package com.ralromex.core.data.remote.source

import com.ralromex.core.data.remote.source.model.ttv.BufferAndTtvInfoResponse

/**
 * Fetches buffer and TTV settings for a POC type and a UTC time string.
 */
interface BufferAndTtvRemoteDataSource {
    /**
     * 버퍼 및 TTV 정보 스트림을 가져옵니다.
     *
     * @param poc POC 타입
     * @param utcTime UTC 시간
     * @return 버퍼 및 TTV 정보 응답
     */
    suspend fun getBufferAndTtvInfoStream(
        poc: String,
        utcTime: String,
    ): BufferAndTtvInfoResponse
}
