package unnamed

/** A section of a screen: its type, id, "more" link and items. */
interface Section {
    val type: Enum<*>
    val moreUrl: String?
    val items: List<Any?>
    fun id(): String
}
