/*
 * Stateless MenuEvent singleton; as a data object it prints as MoreClick.
 */
package unnamed

data object MoreClick : MenuEvent
