package unnamed

/** The VOD player's episode source: a program's episodes page by page, and whether a program may play. */
interface VodEpisodeRepository {
    suspend fun getPlayableInfo(programCode: String): Result<PlayableInfo>
    suspend fun getEpisodes(pageNo: Int, pageSize: Int, programCode: String, order: String): Result<VodEpisodePage>
}
