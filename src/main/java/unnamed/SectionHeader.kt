/*
 * Pairs a non-null id with its header text; equality compares both.
 */
package unnamed

data class SectionHeader(val id: String, val text: String)
