package unnamed

/** The result of a chat SDK request: the answer's value, or the error it failed with. */
sealed class ApiResult

class ApiSuccess(val value: Any?) : ApiResult()

class ApiFailure(val exception: SessionError, val fromCache: Boolean = false) : ApiResult()
