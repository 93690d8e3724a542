package unnamed

/** The image of a menu tab and whether the menu settings screen asked for it. */
data class MenuImageInfo(val imageUrl: String, val isMenuSetting: Boolean)
