package unnamed

/** The live band endpoint: one band by id for a region, with the caller's token and poc code. */
interface LiveBandApi {
    suspend fun fetchLiveBand(bandId: String, region: String, token: String, poc: String): LiveBandResponse
}

/** The live band answer: its result, null when the server sent none. */
class LiveBandResponse(@JvmField val result: Any?)

/** Maps a live band answer to what the caller returns: its result; an empty answer is an error. */
object LiveBandMapper {
    @JvmStatic fun toResult(response: LiveBandResponse): Any = checkNotNull(response.result) { "live band result is empty" }
}
