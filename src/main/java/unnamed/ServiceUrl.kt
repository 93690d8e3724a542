package unnamed

/** A service domain's base address joined with a page's path. */
fun serviceUrl(baseUrl: String, path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')
