/*
 * One received section: its code, its title and the entries it lists.
 */
package unnamed

data class CurationSection(val code: String, val title: String, val items: List<CurationEntry>)
