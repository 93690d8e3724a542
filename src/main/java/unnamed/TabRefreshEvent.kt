/*
 * A data-free singleton event with kind zero, matched by its type rather than its kind.
 */
package unnamed

object TabRefreshEvent : TabEvent(0)
