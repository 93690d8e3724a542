package unnamed

/** An entry of a [ContentSection]: its title and key, either of which may be missing. */
interface ContentSectionEntry {
    val title: String?
    val key: String?
}
