package unnamed

/** The search answer's bands, as the search result screen lists them. */
object SearchMapper {
    fun toResult(response: TvingBandListResponse): List<Band> = response.bands
}
