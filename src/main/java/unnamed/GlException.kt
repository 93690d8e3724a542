package unnamed

/** An OpenGL error, with the GL error codes read from the error queue. */
class GlException(message: String, val errorCodes: List<*>) : Exception(message)
