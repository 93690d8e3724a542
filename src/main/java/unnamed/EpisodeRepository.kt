package unnamed

/** Looks up the content information of an episode or program by its code. */
interface EpisodeRepository {
    suspend fun getContentInfo(code: String): Result<ContentInfo>
}
