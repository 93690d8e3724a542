package unnamed

/** Opens the menu for a source (an episode or the default one). */
data class MenuStartEvent(val source: Any, val autoPlay: Boolean) : PlayerMenuEvent
