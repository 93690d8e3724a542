/*
 * A curation item's program, of which only the title is kept.
 */
package unnamed

data class CurationProgram(val title: String)
