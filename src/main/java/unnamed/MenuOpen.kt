/*
 * A MenuEvent that carries one non-null id string; equal ids give equal events.
 */
package unnamed

data class MenuOpen(val id: String) : MenuEvent
