package unnamed

/** A category's contents: the list of its items. */
interface CategoryContents : ItemList3
