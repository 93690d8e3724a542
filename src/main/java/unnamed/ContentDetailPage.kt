package unnamed

/** The page a player log is raised on. */
enum class ContentDetailPage { CONTENT_DETAIL, END_SCREEN }
