/*
 * Wraps a list of section sources as one value-compared data item.
 */
package unnamed

data class GroupEntriesItem(val entries: List<SectionSource>)
