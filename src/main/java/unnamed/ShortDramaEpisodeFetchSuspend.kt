package unnamed

class ShortDramaEpisodeFetchSuspend(
    private val repository: ShortDramaRemoteDataSourceImpl,
    private val dramaCode: String,
    private val caseIndex: Int,
) {
    /**
     * A caseIndex of 0 fetches episode bands; every other value fetches the episodes list.
     */
    suspend operator fun invoke() = when (caseIndex) {
            0 -> {
                repository.apiService.fetchShortDramaEpisodeBands(dramaCode)
            }

            else -> {
                repository.apiService.fetchShortDramaEpisodes(dramaCode)
            }
        }
}
