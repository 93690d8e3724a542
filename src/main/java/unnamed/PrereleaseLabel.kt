/*
 * Holds label text together with a flag marking it emphasized.
 */
package unnamed

internal data class PrereleaseLabel(
    val text: String,
    val emphasized: Boolean,
)
