/*
 * An entry whose selected flag is mutable, so selection changes in place.
 */
package unnamed

class SelectionEntry(val id: String, var selected: Boolean)
