package unnamed

// What the movie detail view model asks its screen to do.

data class NoticeEffect(val title: String?, val message: String?, val isAdult: Boolean)
