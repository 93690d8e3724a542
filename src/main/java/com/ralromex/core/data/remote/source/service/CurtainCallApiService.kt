package com.ralromex.core.data.remote.source.service

import unnamed.CurtainCallRecommendResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import unnamed.TvingResponse

/**
 * 커튼콜 추천 서비스 API 서비스 인터페이스
 */
interface CurtainCallApiService {

    /**
     * 커튼콜 추천 목록 조회
     * GET /bff/app/v3/content/recommendation/curtaincall
     *
     * @param contentCode 콘텐츠 코드 (어떤 컨텐츠 재생 종료 후인지)
     * @param categoryCode 카테고리 코드 (어떤 영역 재생 종료 후인지, 일종의 로그)
     * @param packageId 패키지 ID (옵션)
     * @param profileNo 프로필 번호 (옵션, 빈값 예외처리 필수)
     * @param custNo 고객 번호 (옵션, 빈값 예외처리 필수)
     * @return 커튼콜 추천 목록 응답
     */
    @GET("/bff/app/v3/content/recommendation/curtaincall")
    suspend fun getCurtainCallRecommend(
        @Query("contentCode") contentCode: String,
        @Query("categoryCode") categoryCode: String,
        @Header("Package-Id") packageId: String,
        @Header("Profile-No") profileNo: String,
        @Header("Cust-No") custNo: String,
    ): TvingResponse<CurtainCallRecommendResponse>
}
