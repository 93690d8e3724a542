package unnamed

/** The URL of the band's own API. */
fun Band.apiUrl(): String? = apiUrl
