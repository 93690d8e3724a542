package unnamed

/** Maps a live band answer to what the caller returns: its result; an empty answer is an error. */
object LiveBandMapper {
    @JvmStatic fun toResult(response: LiveBandResponse): Any = checkNotNull(response.result) { "live band result is empty" }
}
