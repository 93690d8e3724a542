/*
 * Declares one suspending remote call that returns a ContentInfoResponse for a content code, along
 * with screen, OS, network and device parameters.
 */
package com.ralromex.core.data.remote.source.contentInfo

import unnamed.ContentInfoResponse

interface ContentInfoRemoteDataSource {

    /**
     * 컨텐츠 정보 조회
     */
    suspend fun getContentInfo(
        contentCode: String,
        screenCode: String,
        osCode: String,
        networkCode: String,
        teleCode: String,
        apiKey: String,
        deviceId: String,
    ): ContentInfoResponse
}
