package unnamed

/** The server answered with an error; [errorMessage] is the message it gave, if any. */
class ServerErrorException(val errorMessage: String?) : Exception(errorMessage)
