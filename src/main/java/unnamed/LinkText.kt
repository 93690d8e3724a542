package unnamed

/** The text a link is logged under. */
object LinkText {
    @JvmStatic
    fun titleOf(link: MenuLink): String = link.text
}
