/*
 * A menu event that opens the content with the given id.
 */
package unnamed

data class ContentOpen(val id: String) : MenuEvent
