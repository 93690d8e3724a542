package unnamed

import com.ralromex.core.data.remote.source.service.BandApiService

/**
 * One-shot coroutine for band data requests.
 *
 * Dispatches to one of three API endpoints based on [requestType]:
 *  - 0 = live focus
 *  - 1 = personal band
 *  - any other value = multi-personal band
 */
class BandRequestCoroutine(
    private val repository: BandRepository,
    private val contentId: String,
    private val requestType: Int
) {
    suspend fun run(): Any? {
        val service: BandApiService = repository.apiService
        // Any code other than 0 or 1, negatives included, falls through to the multi-personal band
        // request.
        return when (requestType) {
            0 -> service.requestLiveFocusContent(contentId)
            1 -> service.requestPersonalBand(contentId)
            else -> service.requestMultiPersonalBand(contentId)
        }
    }
}
