package unnamed

/** The VOD information of an episode or program code. */
interface VodInfoRepository {
    suspend fun fetchContent(code: String): Result<VodContentInfo>
}
