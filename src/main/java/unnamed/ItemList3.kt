package unnamed

/** A read-only list of items held in UI state. */
interface ItemList3 : List<Any?>
