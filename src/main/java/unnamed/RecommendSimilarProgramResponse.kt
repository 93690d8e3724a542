package unnamed

/** Programs similar to one program; no caller reads its fields. */
class RecommendSimilarProgramResponse
