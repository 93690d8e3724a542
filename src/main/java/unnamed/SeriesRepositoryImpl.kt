package unnamed

/** Loads a series' episode page from the short-drama API at the given address. */
class SeriesRepositoryImpl(private val remote: com.ralromex.core.data.remote.source.ShortDramaRemoteDataSource) {
    suspend fun fetchSeries(apiUrl: String): ShortDramaBandDto = remote.fetchShortDramaEpisodes(apiUrl)
}
