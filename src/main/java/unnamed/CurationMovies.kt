/*
 * Holds a list of curation results of any type; entries may be null.
 */
package unnamed

data class CurationMovies(
    val results: List<Any?>,
)
