package unnamed

/** A link of the menu: its shown text and where it goes. */
data class MenuLink(val text: String, val url: String)
