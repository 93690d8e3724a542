package unnamed

import org.json.JSONObject

/** A stored error report (file, time, message); its companion throws the argument and state failures the code reports. */
class ErrorLog {
    var fileName: String? = null
    var timestamp: Long? = null
    var errorMessage: String? = null

    override fun toString(): String =
        JSONObject().apply { timestamp?.let { put("timestamp", it) }; errorMessage?.let { put("error_message", it) } }.toString()

    companion object {
        @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun log(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
        @JvmStatic fun error(message: String): Nothing = throw UnsupportedOperationException(message)
    }
}
