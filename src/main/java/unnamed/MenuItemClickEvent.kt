package unnamed

/** The item is a content or an episode. */
data class MenuItemClickEvent(val item: Any) : PlayerMenuEvent
