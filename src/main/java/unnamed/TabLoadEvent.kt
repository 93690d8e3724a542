/*
 * A single shared TabEvent with kind zero and no data, so only its type identifies it.
 */
package unnamed

object TabLoadEvent : TabEvent(0)
