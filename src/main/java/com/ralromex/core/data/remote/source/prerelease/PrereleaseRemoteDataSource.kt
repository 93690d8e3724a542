package com.ralromex.core.data.remote.source.prerelease

import unnamed.PrereleaseClipAndVodInfoResponse

/**
 * mediaCode may be null; the remaining parameters are passed through as plain strings.
 */
interface PrereleaseRemoteDataSource {
    /**
     * 현재 공개되지 않은 예고편 클립 비디오 목록
     * @param pageOffset 페이지 오프셋
     * @param pageSize 페이지 크기
     * @return 예고편 클립 정보 목록
     */
    suspend fun getPrereleaseClipInfoList(
        mediaCode: String?,
        pageOffset: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
        networkCode: String,
        teleCode: String,
        apiKey: String,
        deviceId: String,
    ): List<PrereleaseClipAndVodInfoResponse>
}
