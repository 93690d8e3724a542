package unnamed

enum class TaskPriority { NORMAL, LOGI_EXCEPTION, SESSION_TOKEN_REVOKED, EXTERNAL_DISCONNECT, WEB_SOCKET_NOT_CONNECTED }

enum class AdBreakType { pre, mid, post, live }

enum class UrlType { BASE }

enum class UserEventCategory { USER_BLOCK, USER_UNBLOCK }

enum class SyncSource { CONSTRUCTOR, FETCH, DISPOSE }

class SyncLock(@JvmField val kind: Int)

class AppFunctionFailureException(val errorCode: Int, message: String?) : Exception(message) {
    constructor(message: String?) : this(ERROR_APP_UNKNOWN, message)

    companion object {
        const val ERROR_APP_UNKNOWN = 3000
    }
}

typealias RetryFallback = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection

data class ProfileBadge(val newfeedUnreadCount: Int, val hasPush: Boolean, val selectedTags: List<String>?, val watchNotiCount: Int)

data class SelectedDate(val date: java.time.LocalDate)

interface ScrollTop {
    val tabSelectedEvents: kotlinx.coroutines.channels.Channel<Any>?

    fun reset()

    fun scrollToTop()
}

typealias ScrollOrientation = androidx.compose.foundation.gestures.Orientation

typealias SerializationException = kotlinx.serialization.SerializationException

typealias SnapshotMutableState = androidx.compose.runtime.MutableState<Any?>

typealias SnapshotValueState<T> = androidx.compose.runtime.State<T>

interface UiEffect

enum class UserConnectionStatus { ONLINE, OFFLINE, NON_AVAILABLE }

enum class MessageTypeCompanion(val value: String) { USER("MESG"), FILE("FILE"), ADMIN("ADMM") }

enum class PlayerEventType { PLAYING, FULLSCREEN }

typealias LoadType = androidx.paging.LoadType

object CoroutineKeys {
    @JvmField val JOB: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}

enum class IdentifyOperation(val operationType: String) { SET("\$set"), SET_ONCE("\$setOnce") }

typealias EmptyCreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty

object EqualityPolicies {
    @JvmField val REFERENTIAL: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.referentialEqualityPolicy()
    @JvmField val never: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.neverEqualPolicy()
}

enum class SortBy { MESSAGE_COLLECTION_ACCESSED_AT, CUSTOM }

enum class LoadingMode { ALL, UNREAD_MENTION_COUNT_ONLY }

data class StoredIdentity(val userId: String?, val deviceId: String?)

data class SyncRange(val oldestSyncedMessageId: Long, val latestSyncedMessageId: Long, val isPreviousMessageEnded: Boolean)

typealias ImageParser = com.bumptech.glide.load.ImageHeaderParser

typealias BytePool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

typealias StreamWrapper = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

typealias AnimationLogger = com.airbnb.lottie.utils.Logger

object CryptoFailures {
    @JvmStatic fun fail(message: String): Nothing = throw java.security.GeneralSecurityException(message)
}

object TextMatching {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun matches(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

typealias SemanticsRole = androidx.compose.ui.semantics.Role

typealias LongKeyedMap = androidx.collection.LongSparseArray<Any?>
