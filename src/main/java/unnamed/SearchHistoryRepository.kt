package unnamed

/** The search screen's history source. */
class SearchHistoryRepository(val source: SearchHistoryReader)
