package unnamed

/** Which "view all" list a navigation action opens (see [NavigateToEventDetailAction]). */
enum class ViewAllType { EVENT }
