package unnamed

/** The analytics page of a menu board: its home type (the page's name) and the menu's [code]. */
class MenuPage(val homeType: String, val code: String) : LayoutOwner(homeType)
