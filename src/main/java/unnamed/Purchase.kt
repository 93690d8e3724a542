/*
 * Serializable url and page strings implementing FaqBase, both defaulting to empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Purchase(
    val url: String = "",
    val page: String = "",
) : FaqBase
