package unnamed

/** A movie in a related or recommended list. */
data class MovieItemUi(val code: String, val title: String, val imageUrl: String)
