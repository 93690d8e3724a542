/*
 * Calls one of two live endpoints on the service held by serviceHolder, passing the stored URL,
 * language, id and key unchanged, and returns what that call returns.
 */
package unnamed

import com.ralromex.core.data.remote.source.live.NewLiveApiService

class LiveContentLoader(
    private val type: Int,
    private val serviceHolder: LayoutListenerHolder,
    private val requestUrl: String,
    private val requestLang: String,
    private val requestId: String,
    private val requestKey: String,
) {

    // type 0은 카테고리, 그 외는 추천 콘텐츠를 요청한다.
    suspend fun load(): Any? {
        // Every type other than 0 asks for recommendations; the apiService cast throws
        // ClassCastException if the holder keeps a different service.
        return when (type) {
            0 -> {
                (serviceHolder.apiService as NewLiveApiService).getLiveCategoryByUrl(requestUrl, requestLang, requestId, requestKey)
            }
            else -> {
                (serviceHolder.apiService as NewLiveApiService).getRecommendationContent(requestUrl, requestLang, requestId, requestKey)
            }
        }
    }
}
