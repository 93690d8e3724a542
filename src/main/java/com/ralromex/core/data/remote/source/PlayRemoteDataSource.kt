package com.ralromex.core.data.remote.source

import unnamed.PlayEpisodeListResponse

/**
 * Remote calls for the playback screen. The argument order here differs from the content detail
 * calls, so arguments should be passed by name.
 */
interface PlayRemoteDataSource {
    /**
     * 에피소드 리스트 가져옴(VOD)
     */
    suspend fun getEpisodeList(
        programCode: String,
        pageSize: Int,
        pageNo: Int,
        order: String,
        osCode: String,
        screenCode: String,
        apiKey: String,
    ): PlayEpisodeListResponse

    /**
     * 채널 리스트를 가져온다.
     *
     * @param mediaCode 미디어 코드
     * @param pageSize 페이지 크기
     * @param pageNo 페이지 번호
     * @param osCode OS 코드
     * @param screenCode 화면 코드
     * @param apiKey API 키
     * @return Object
     */
    suspend fun getChannelList(
        mediaCode: String,
        pageSize: Int,
        pageNo: Int,
        osCode: String,
        screenCode: String,
        apiKey: String,
    ): Any
}
