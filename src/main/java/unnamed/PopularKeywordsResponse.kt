package unnamed

/** Popular search keywords as served; no caller reads its fields. */
class PopularKeywordsResponse
