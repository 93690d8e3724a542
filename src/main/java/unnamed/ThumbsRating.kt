package unnamed

/** A viewer's rating of a content item, strongest first. */
enum class ThumbsRating { TWO_THUMBS_UP, THUMBS_UP, THUMBS_DOWN }
