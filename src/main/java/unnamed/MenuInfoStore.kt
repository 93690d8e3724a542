package unnamed

/** The menus of the contents shown, by media code. */
class MenuInfoStore {
    private val menus = LinkedHashMap<String, MenuInfo>()

    fun put(menu: MenuInfo) {
        menus[menu.mediaCode] = menu
    }

    /** The menu of [mediaCode]; a content whose menu was never loaded gets one with no actions. */
    fun find(mediaCode: String): MenuInfo = menus[mediaCode] ?: MenuInfo(mediaCode)
}
