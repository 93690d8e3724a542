/*
 * An action carrying the items that were seen, with their log values.
 */
package unnamed

data class ItemsImpressed(val items: List<Any>, val logValues: Any?) : LiveContentAction
