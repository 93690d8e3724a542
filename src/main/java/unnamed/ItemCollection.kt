package unnamed

/** A list of items as the rows and lists take it. */
interface ItemCollection : List<Any?>
