package unnamed

/** The content type and access codes of a menu entry. */
object ContentTypes {
    /** Matches a video content type (a RouteContentType name, any case), as [isVideo] tests it (DeferredAction 3). */
    @JvmStatic
    val matcher: Regex = Regex(RouteContentType.entries.joinToString("|") { Regex.escape(it.name) }, RegexOption.IGNORE_CASE)

    /** A video entry: a live, VOD, movie or clip content type. */
    @JvmStatic
    fun isVideo(contentType: String?): Boolean = RouteContentType.entries.any { it.name.equals(contentType, ignoreCase = true) }

    /** The user may play it now: the access type is not a restricted one ("N"). */
    @JvmStatic
    fun isPlayable(accessType: String?): Boolean = accessType != null && !accessType.equals("N", ignoreCase = true)
}
