package unnamed

enum class TaskPriority { NORMAL, LOGI_EXCEPTION, SESSION_TOKEN_REVOKED, EXTERNAL_DISCONNECT, WEB_SOCKET_NOT_CONNECTED }

enum class AdBreakType { pre, mid, post, live }

enum class UrlType { BASE }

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

typealias SnapshotValueState<T> = androidx.compose.runtime.State<T>

interface UiEffect

enum class MessageTypeCompanion(val value: String) { USER("MESG"), FILE("FILE"), ADMIN("ADMM") }

typealias EmptyCreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty

object EqualityPolicies {
    @JvmField val REFERENTIAL: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.referentialEqualityPolicy()
    @JvmField val never: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.neverEqualPolicy()
}

enum class LoadingMode { ALL, UNREAD_MENTION_COUNT_ONLY }

data class StoredIdentity(val userId: String?, val deviceId: String?)

typealias ImageParser = com.bumptech.glide.load.ImageHeaderParser

typealias BytePool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

typealias StreamWrapper = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

object TextMatching {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun matches(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

typealias LongKeyedMap = androidx.collection.LongSparseArray<Any?>
