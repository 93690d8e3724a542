// A chat or cast session's failure: message, error code and cause (the chat SDK's SendbirdException).
package unnamed

open class SessionError @JvmOverloads constructor(message: String?, @JvmField val errorCode: Int = 0, cause: Throwable? = null) :
    Exception(message, cause) {
    constructor(message: String?, cause: Throwable?) : this(message, 0, cause)
    constructor(errorCode: Int, cause: Throwable?) : this(cause?.message, errorCode, cause)
    constructor(errorCode: Int, message: String?, cause: Throwable?) : this(message, errorCode, cause)

    val code: Int get() = errorCode
}
