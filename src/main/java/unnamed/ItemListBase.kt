package unnamed

/** Base of the item lists; it declares no members. */
abstract class ItemListBase
