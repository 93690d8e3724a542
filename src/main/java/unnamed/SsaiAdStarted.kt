package unnamed

/** A server-side inserted ad began playing; [isBreakStart] when it is the first ad of its break. */
data class SsaiAdStarted(val adItem: AdItem, val isBreakStart: Boolean) : SsaiAdState()
