package unnamed

/**
 * Result carrying the loaded items; the list element type is unchecked.
 */
data class Success(val items: ArrayList<*>) : Result
