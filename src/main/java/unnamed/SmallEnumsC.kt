package unnamed

/** What applying a changed item does to a cached list. */
enum class UpdateAction { NONE, ADD, UPDATE, DELETE }

/** Whether a reaction event added or removed a user's reaction. */
enum class ReactionOperation(val value: String) { ADD("add"), DELETE("delete") }

/** An OpenGL error, with the GL error codes read from the error queue. */
class GlException(message: String, val errorCodes: List<*>) : Exception(message)

/** A three-argument function, as the compiled lambdas that implement Function3 name it. */
interface TriFunction : Function3<Any?, Any?, Any?, Any?>
