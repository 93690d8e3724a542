package unnamed

/** The URL of the band's next page. */
fun Band.nextUrl(): String? = nextApiUrl
