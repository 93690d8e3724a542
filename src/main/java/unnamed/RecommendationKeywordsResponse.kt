package unnamed

/** Recommended search keywords as served; no caller reads its fields. */
class RecommendationKeywordsResponse
