package unnamed

/** What applying a changed item does to a cached list. */
enum class UpdateAction { NONE, ADD, UPDATE, DELETE }

/** Whether a reaction event added or removed a user's reaction. */
enum class ReactionOperation(val value: String) { ADD("add"), DELETE("delete") }

/** An OpenGL error, with the GL error codes read from the error queue. */
class GlException(message: String, val errorCodes: List<*>) : Exception(message)

/** A three-argument function, as the compiled lambdas that implement Function3 name it. */
interface TriFunction : Function3<Any?, Any?, Any?, Any?>

/** The platform could not create the DRM session for a scheme. */
class DrmUnsupportedError(cause: Exception) : Exception(cause)

/** The keys of the text selection menu's items: each item is told apart by its own key. */
object MenuItemIds {
    @JvmField val CUT = Any()
    @JvmField val COPY = Any()
    @JvmField val PASTE = Any()
    @JvmField val SELECT_ALL = Any()
    @JvmField val AUTOFILL = Any()
}

/** How a settings list group is drawn. */
enum class ListGroupStyle { DEFAULT }

/** Whether a chat user is online, offline, or of unknown status. */
enum class UserConnectionStatus(val value: String) { NON_AVAILABLE("nonavailable"), ONLINE("online"), OFFLINE("offline") }

/** The kind of a compiled Kotlin class file, as its metadata header gives it (by id). */
enum class HeaderKind(val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmStatic fun getById(id: Int): HeaderKind = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}

/** An analytics identify operation on a user property, with the key the server reads. */
enum class IdentifyOperation(val operationType: String) {
    SET("\$set"), SET_ONCE("\$setOnce"), ADD("\$add"), APPEND("\$append"), CLEAR_ALL("\$clearAll"),
    PREPEND("\$prepend"), UNSET("\$unset"), PRE_INSERT("\$preInsert"), POST_INSERT("\$postInsert"), REMOVE("\$remove")
}

/** How cached chat channels are ordered when the cache is trimmed. */
enum class SortBy { MESSAGE_COLLECTION_ACCESSED_AT, CUSTOM }

/** The coroutine context keys the compiled callers read. */
object CoroutineKeys {
    @JvmField val JOB: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}

/** The player events the Braze play log records: playback started, and started in full screen. */
enum class PlayerEventType { PLAYING, FULLSCREEN }
