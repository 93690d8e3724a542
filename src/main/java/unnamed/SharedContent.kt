package unnamed

/** A shared content's kind and media code. */
class SharedContent(val contentType: RouteContentType, private val mediaCode: String) {
    fun mediaCode(): String = mediaCode
}
