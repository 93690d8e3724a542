/*
 * Loads a movie's play info by content id and reports the outcome as a Kotlin Result.
 */
package unnamed

interface PlayInfoRepository {
    suspend fun getPlayInfo(contentId: String): Result<MoviePlayInfo>
}
