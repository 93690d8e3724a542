package unnamed

/** Reads the stored search words (the DI's SearchHistoryReader over the app's SearchHistoryStore). */
class SearchHistoryReader(val store: SearchHistoryStore, val kind: Int)
