/*
 * Serializable holder for source control connection, developer connection and URL, each allowed to
 * be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Scm(
    val connection: String?,
    val developerConnection: String?,
    val url: String?
)
