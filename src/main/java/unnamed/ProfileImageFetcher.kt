package unnamed

import java.util.concurrent.CancellationException

class ProfileImageFetcher(
    val service: AppDataManager,
    val kind: Int
) : PipelineUseCase {
    // Kind 0 reads the stored profile image; any other kind asks the service without a request.
    suspend fun fetch(): Result<Any?> {
        return try {
            val url = when (kind) {
                // A missing stored image yields the empty-string default, which still counts as
                // success.
                0 -> ((service.primary as ProfileStore).preferences as PreferenceStore).getString("PROFILE_IMAGE", "")
                else -> service.fetchContentDetail(null)
            }
            Result.success(url)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so a cancelled coroutine stops
            // instead of being turned into a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /** The start screen's token check (DI case 20, kind 1): the expiry of the access token stored beside the profile. */
    fun checkStatus(identifier: String): Result<TokenStatus> =
        TokenStatusChecker.statusOf(((service.primary as ProfileStore).preferences as PreferenceStore).getString(AuthTokenRefresher.KEY_ACCESS_TOKEN, ""))

    suspend fun loadImage(request: String): Result<PlayableContentDetail> {
        return try {
            Result.success(service.fetchContentDetail(request))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
