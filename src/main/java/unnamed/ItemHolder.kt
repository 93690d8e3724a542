package unnamed

/** Case 22: the items copied into a list. */
class ItemHolder(@JvmField val items: Collection<Any?>)
