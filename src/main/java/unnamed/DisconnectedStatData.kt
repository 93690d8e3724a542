/*
 * Holds the host, connection id, error code and reason of one disconnect.
 */
package unnamed

data class DisconnectedStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val errorCode: Int,
    val reason: String
)
