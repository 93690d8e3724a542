package unnamed

/** Content filter of the watch-history and purchased lists. */
enum class HistoryFilter {
    ALL, PROGRAM, MOVIE;

    /** The history type whose records this filter shows (ALL lists the VOD history), as the delete-all call takes it. */
    fun mapContentType(): HistoryType = when (this) {
        ALL -> HistoryType.VOD
        PROGRAM -> HistoryType.PROGRAM
        MOVIE -> HistoryType.MOVIE
    }
}
