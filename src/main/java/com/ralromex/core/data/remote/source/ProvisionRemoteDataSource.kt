package com.ralromex.core.data.remote.source

import unnamed.Environment
import unnamed.ProvisionInfoResponse

/**
 * Fetches provision info for a POC type and a menu version.
 */
interface ProvisionRemoteDataSource {
    /**
     * 프로비전 정보 스트림을 가져옵니다.
     *
     * @param poc POC 타입
     * @param menuVersion 메뉴 버전
     * @return 프로비전 정보 응답
     */
    suspend fun getProvisionInfoStream(
        poc: String,
        menuVersion: String,
    ): ProvisionInfoResponse

    /**
     * 프로비전 정보 스트림을 가져옵니다.
     *
     * @param poc POC 타입
     * @param menuVersion 메뉴 버전
     * @param environment 현재 서버 환경
     * @return 프로비전 정보 응답
     */
    suspend fun getProvisionInfoStreamWithEnvironment(
        poc: String,
        menuVersion: String,
        environment: Environment,
    ): ProvisionInfoResponse
}
