package unnamed

/** Maps the network layer's failures to the app's error types (Fetch case 18): a request that got no answer, a server's error response. */
class ErrorMapper {
    /** A response error: the server's message, as the app's ServerException. */
    fun mapResponse(failure: Throwable): Throwable = ServerException(failure.message)

    companion object {
        /** A request that got no answer: a connection failure carrying its cause. */
        @JvmStatic
        fun mapRequest(failure: Throwable): Throwable = ConnectionException(failure.message, failure)
    }
}
