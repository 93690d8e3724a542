// The login failures StartupViewModel tells apart, and the boot version summary it logs.
package unnamed

class OfflineException(message: String? = null) : Exception(message)

class ConnectionException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

class ServerException(val serverMessage: String?) : Exception(serverMessage)

data class VersionSummary(
    val latestVersion: String,
    val updateType: String,
    val isBlocked: Boolean,
    val bootVersion: String,
    val updateMessage: String,
    val blockMessage: String,
)
