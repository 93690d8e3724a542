/*
 * Suspend function object that fetches short drama data for dramaCode. When caseIndex is 0 it
 * loads episode bands, any other value loads episodes, and it returns the response's result.
 */
package unnamed

class ShortDramaEpisodeFetchSuspend(
    private val repository: ShortDramaRemoteDataSourceImpl,
    private val dramaCode: String,
    private val caseIndex: Int,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = when (caseIndex) {
            0 -> {
                repository.apiService.fetchShortDramaEpisodeBands(dramaCode).result
            }

            else -> {
                repository.apiService.fetchShortDramaEpisodes(dramaCode).result
            }
        }
}
