package unnamed

/** A band entry of a content page (a live or a content with its band type) that builds its list item. */
interface ContentItemFactory {
    fun createItem(): TitledItem
}
