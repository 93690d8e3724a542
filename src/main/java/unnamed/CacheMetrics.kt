package unnamed

/** The cache data source's counters (AppDataManager kind 10). */
class CacheMetrics
