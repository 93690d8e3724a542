/*
 * An exception carrying an error code; the message-only form uses ERROR_APP_UNKNOWN (3000).
 */
package unnamed

class AppFunctionFailureException(val errorCode: Int, message: String?) : Exception(message) {
    constructor(message: String?) : this(ERROR_APP_UNKNOWN, message)

    companion object {
        const val ERROR_APP_UNKNOWN = 3000
    }
}
