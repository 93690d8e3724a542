package unnamed

/** The network failed before the server answered; the call may be tried again. */
class NetworkError : ApiError()
