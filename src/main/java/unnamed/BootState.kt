// Where the app's boot check stands: loading, blocked or an update offered by the version
// info, or failed.
package unnamed

interface BootState
object BootLoading : BootState
data class BootBlocked(val message: String?) : BootState
data class BootForcedUpdate(val message: String?) : BootState
data class BootNormalUpdate(val marketUrl: String?) : BootState
data class BootNoUpdate(val notice: String?) : BootState
data class BootFailed(val error: Exception) : BootState
