package unnamed

/** A short-drama click on [target], with the episode's event parameters (named apart from the product ClickEvent). */
data class ShortDramaClickLog(val target: ClickTarget, val params: Map<String, Any?>)
