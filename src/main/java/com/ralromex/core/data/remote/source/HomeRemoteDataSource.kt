package com.ralromex.core.data.remote.source

import com.ralromex.core.domain.home.model.v3.TvingMediaCode
import unnamed.Band
import unnamed.BandPagingResponse
import unnamed.OutStreamAdVo
import unnamed.TvingBandListResponse
import unnamed.TvingContent

/**
 * Remote calls for home bands. Paging here uses currentPage and itemsPerPage rather than pageNo
 * and pageSize.
 */
interface HomeRemoteDataSource {
    /**
     * 홈 밴드 목록을 조회한다 (v3)
     *
     * @param path 요청 경로
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @param currentPage 페이지 번호
     * @param itemsPerPage 페이지 사이즈
     * @return 밴드 참조 응답
     */
    suspend fun getHomeListV3(
        path: String,
        screenCode: String,
        osCode: String,
        currentPage: Int,
        itemsPerPage: Int,
    ): BandPagingResponse<Band>

    /**
     * 포커스밴드의 컨텐츠를 가져온다.
     * @param url 밴드 URL
     * @return List<TvingContent>
     */
    suspend fun getLiveFocusContent(url: String): List<TvingContent>

    /**
     * 아웃스트림 광고 밴드를 조회한다.
     *
     * @param url 밴드 URL
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @return 아웃스트림 광고 응답
     *
     */
    suspend fun getOutStreamAdBand(
        url: String,
        screenCode: String,
        osCode: String,
    ): OutStreamAdVo

    /**
     * 개인화 밴드 API 조회
     */
    suspend fun getPersonalizedBand(url: String): List<TvingContent>

    /**
     * Uses the same url as getPersonalizedBand but returns the whole band list response instead of
     * only its contents.
     */
    suspend fun getPersonalizedBandList(url: String): TvingBandListResponse

    /**
     * 영상 재생을 통해 BE에서 저장해주는 VOD 데이터 삭제
     */
    suspend fun deleteVodLastsContent(mediaCode: TvingMediaCode): Unit
}
