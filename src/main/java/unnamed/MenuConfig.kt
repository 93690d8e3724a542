package unnamed

/** A menu configuration (the bottom menu's is BottomMenuConfig). */
open class MenuConfig
