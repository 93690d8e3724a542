/*
 * List error state wrapping any error value, compared by that value.
 */
package unnamed

data class MappedError(val error: Any) : ListErrorState
