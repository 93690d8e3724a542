package unnamed

/** A shorts screen a finished page asks for: the screen it is opened from ([screenName]), its [params] and the clip's [code]. */
data class CurrentNavigationPair(val screenName: String?, val params: String?, val code: String)
