package unnamed

/**
 * Result carrying the loaded items; the list element type is unchecked.
 */
data class ItemsSuccess(val items: ArrayList<*>) : Result<Any?>
