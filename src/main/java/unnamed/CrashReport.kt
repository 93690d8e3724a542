package unnamed

import org.json.JSONArray

/** One instrument report as saved to and read back from its log file. */
class CrashReport {
    @JvmField var fileName: String? = null
    @JvmField var type: CrashType = CrashType.Unknown
    @JvmField var timestamp: Long = 0L
    @JvmField var appVersion: String? = null
    @JvmField var reason: String? = null
    @JvmField var callstack: String? = null
    @JvmField var featureNames: JSONArray? = null
}
