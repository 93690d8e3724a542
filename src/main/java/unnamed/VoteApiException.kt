package unnamed

/** A vote API call failed; [code] is the server's result code when it answered with one. */
class VoteApiException(message: String?, cause: Throwable? = null, val code: String? = null) : Exception(message, cause)

/** The error for a vote response whose result code is not "0000". */
fun createPollError(code: String, message: String?): Throwable = VoteApiException(message, null, code)
