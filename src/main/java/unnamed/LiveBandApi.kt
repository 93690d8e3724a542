package unnamed

/** The live band endpoint: one band by id for a region, with the caller's token and poc code. */
interface LiveBandApi {
    suspend fun fetchLiveBand(bandId: String, region: String, token: String, poc: String): LiveBandResponse
}
