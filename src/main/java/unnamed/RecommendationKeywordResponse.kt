package unnamed

/** Recommended search keywords as the data source hands them on; no caller reads its fields. */
class RecommendationKeywordResponse
