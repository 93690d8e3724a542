package unnamed

import retrofit2.http.GET as v45
import retrofit2.http.Url as mzf

/**
 * 트래킹 URL 호출용 API 인터페이스.
 */
interface TrackingApi {

    /**
     * 이벤트 URL로 요청을 보낸다.
     *
     * @param eventUrl 이벤트 발송 URL
     */
    @v45
    suspend fun sendEvent(
        @mzf eventUrl: String,
    ): Unit?

    /**
     * 클릭 URL로 요청을 보낸다.
     *
     * @param clickUrl 클릭 발송 URL
     */
    @v45
    suspend fun sendClick(
        @mzf clickUrl: String,
    ): Unit?

    /**
     * 트래킹 URL로 요청을 보내고 응답을 반환한다.
     *
     * @param trackingUrl 트래킹 URL
     */
    @v45
    suspend fun sendTracking(@mzf trackingUrl: String): TrackingResult
}
