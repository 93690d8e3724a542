package unnamed

/** Curtain-call recommendations; no caller reads its fields. */
class CurtainCallRecommendResponse
