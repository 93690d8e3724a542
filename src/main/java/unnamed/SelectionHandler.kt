package unnamed

/** The entries' selection: a content item goes to [onGoodButtonClick]. */
fun selectionHandler(state: ItemListState, sectionId: Int, onGoodButtonClick: (ContentItem?) -> Unit): (Any?) -> Unit =
    { item -> onGoodButtonClick(item as? ContentItem) }
