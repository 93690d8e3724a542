package unnamed

/** Opens [link], a deep link of the app. */
data class Scheme(val link: String) : UriScheme
