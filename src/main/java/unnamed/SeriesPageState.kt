package unnamed

/** Where the series list stands: the previous and next page addresses and the total count. */
data class SeriesPageState(val prevApiUrl: String?, val nextApiUrl: String?, val totalCount: Int)
