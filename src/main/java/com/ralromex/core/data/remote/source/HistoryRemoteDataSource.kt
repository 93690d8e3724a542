package com.ralromex.core.data.remote.source

import unnamed.HistoryType
import unnamed.PurchasedContents
import unnamed.WatchHistoryPage
import unnamed.WatchedListResponse
import unnamed.WishHistory

/**
 * Remote calls for watch history, purchases and wishes. The delete calls return Unit, so failures
 * can only surface as exceptions.
 */
interface HistoryRemoteDataSource {
    /**
     * 최근에 시청한 컨텐츠 삭제
     * @param mediaCode 미디어 코드
     */
    suspend fun deleteWatchHistory(mediaCode: String): Unit

    /**
     * 이용권 이력 삭제 요청
     *
     * @param chargeNos 충전 번호
     * @param apiKey API 키
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @param networkCode 네트워크 코드
     */
    suspend fun deleteHistoryPurchasedList(
        chargeNos: String,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String,
    ): Unit

    /**
     * 시청 내역 삭제
     */
    suspend fun deleteAllWatchHistory(type: HistoryType): Unit

    /**
     * 시청 내역 조회
     *
     * @param pageSize 페이지 크기
     * @param pageNo 페이지 번호
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @param type 시청 이력 타입
     * @return 시청 이력 응답 데이터
     */
    suspend fun fetchWatchHistory(
        type: String,
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): WatchHistoryPage

    /**
     * 최근에 구매한 컨텐츠의 에피소드 목록 가져오기 (content 타입 만 해당됨)
     */
    suspend fun fetchPastPurchasedContentsV3(
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): PurchasedContents

    /**
     * 최근에 구매한 컨텐츠의 에피소드 목록 가져오기
     */
    suspend fun fetchPurchasedContentsV4(
        type: String,
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): PurchasedContents

    /**
     * 찜(즐겨찾음,좋아요)한 컨텐츠 조회
     */
    suspend fun fetchWishContents(
        type: String,
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): WishHistory

    /**
     * 최근에 시청한 컨텐츠 가져오기
     * @param imageWidth     image 적용 width
     *
     */
    suspend fun fetchHistoryWatchedList(
        contentType: String,
        startDate: String,
        pageNo: Int,
        pageSize: Int,
        imageWidth: Int,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String,
    ): WatchedListResponse
}
