package unnamed

/** The content type of a content code, by its prefix (see ViewUtils2.contentTypeOf). */
fun String.mapContentType(): String? = ViewUtils2.mapContentType(this)
