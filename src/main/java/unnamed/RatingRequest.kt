package unnamed

/** Body of a content rating post; no caller builds one yet. */
class RatingRequest
