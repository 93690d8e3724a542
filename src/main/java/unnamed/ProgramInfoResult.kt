/*
 * Holds the fetched stream info items together with one description text.
 */
package unnamed

data class ProgramInfoResult(val items: List<ProgramInfoItem>, val description: String)
