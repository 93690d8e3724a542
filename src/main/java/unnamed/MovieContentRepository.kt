package unnamed

/** The movie screen's content requests: download availability and the curation sections. */
interface MovieContentRepository {
    suspend fun checkDownload(contentId: String): Result<MovieDownloadAvailability>
    suspend fun getCurations(
        type: String,
        contentId: String,
        size: Int,
        page: Int,
        sectionCount: Int,
    ): Result<CurationResponse>
}
