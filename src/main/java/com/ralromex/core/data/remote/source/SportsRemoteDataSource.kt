package com.ralromex.core.data.remote.source

import unnamed.SportsBandResponse

/**
 * Remote calls for sports bands. Every call returns SportsBandResponse, and each takes osCode
 * before screenCode, the reverse of most other sources.
 */
interface SportsRemoteDataSource {
    /**
     * 멀티뷰 가능 밴드를 가져온다.
     *
     * @param gameCode 경기 코드
     * @param osCode OS 코드
     * @param screenCode 화면 코드
     * @return 스포츠 밴드 응답
     */
    suspend fun getMultiViewGames(
        gameCode: String,
        osCode: String,
        screenCode: String,
    ): SportsBandResponse

    /**
     * 다른 게임 보기 (최신 경기순) 밴드를 가져온다
     *
     * @param code 코드
     * @param osCode OS 코드
     * @param screenCode 화면 코드
     * @return 스포츠 밴드 응답
     */
    suspend fun getOtherGamesInfo(
        code: String,
        osCode: String,
        screenCode: String,
    ): SportsBandResponse

    /**
     * 득점 장면들 밴드를 가져온다
     *
     * @param code 코드
     * @param osCode OS 코드
     * @param screenCode 화면 코드
     * @return 스포츠 밴드 응답
     */
    suspend fun getScoreSceneBand(
        code: String,
        osCode: String,
        screenCode: String,
    ): SportsBandResponse

    /**
     * 영상구간 모두보기 밴드를 가져온다
     *
     * @param gameCode 경기 코드
     * @param osCode OS 코드
     * @param screenCode 화면 코드
     * @return 스포츠 밴드 응답
     */
    suspend fun getHighlightClipInfo(
        gameCode: String,
        osCode: String,
        screenCode: String,
    ): SportsBandResponse
}
