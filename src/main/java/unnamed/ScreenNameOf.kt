package unnamed

/** The screen name of a playlist request: the path's last segment without its query. */
fun screenNameOf(request: String): String = request.substringBefore('?').substringAfterLast('/')
