package unnamed

/** What the screen does with a content of the menu (download, delete, share). */
data class MenuActionEffect(val mediaCode: String, val action: Any)
