// The collaborators of DelegatingWrapper's kinds: each holds the members that its kind calls.
package unnamed

import android.content.Context
import android.os.Handler
import java.util.concurrent.Executor

/** Opens a session flow for a storage key (DelegatingWrapper kind 7 over its SessionSource). */
interface SessionFlowFactory {
    fun createSessionFlow(sessionIdentifier: SessionKey): SessionHandle
}

/**
 * An open session, as the layout nodes and channel gates keep it. A channel gate reads its target,
 * the callback it hands its track controller when scheduled, and the listener told of a new range.
 */
interface SessionHandle {
    val target: Any?
    val callback: ((Any?) -> Any?)?
    val listener: ((Any?) -> Any?)?
}

/** The session source a DelegatingWrapper of a plain kind holds (its own kind code). */
class SessionSource(val kind: Int)

/** A session opened over a [SessionSource]. */
class SessionFlow(val source: SessionSource) : SessionHandle {
    // A session flow over a source is no gate's session: it has no target, callback or listener.
    override val target: Any? get() = null
    override val callback: ((Any?) -> Any?)? get() = null
    override val listener: ((Any?) -> Any?)? get() = null
}

/** The service that DelegatingWrapper kind 27 wraps. */
interface WrappedService

/** The store that DelegatingWrapper kind 10 wraps. */
interface WrappedStore

/** The client that DelegatingWrapper kind 22 wraps. */
interface WrappedClient

/**
 * Looks media up by key (DelegatingWrapper kind 6); CoreComponent.mediaRepository() builds it over the app
 * config reader, the player preferences and the quality settings. A key is read from the player's stored preferences.
 */
class MediaRepository(
    @JvmField val config: ConfigReader,
    @JvmField val preferences: DefaultPlayerPreferences,
    @JvmField val qualitySettings: QualitySettings,
) {
    fun findByKey(key: String): Any? =
        preferences.context.getSharedPreferences(preferences.context.packageName + "_preferences", android.content.Context.MODE_PRIVATE).all[key]
}

/** Fetches the cached snapshot while offline (DelegatingWrapper kind 4). */
interface OfflineDetector {
    suspend fun fetch(): CachedSnapshot
}

/** What [OfflineDetector.fetch] returns. */
interface CachedSnapshot

/** Loads a playlist by key (DelegatingWrapper kind 8). */
interface PlaylistRepository {
    suspend fun load(key: String): Any?
}

/** Syncs an entry by id (DelegatingWrapper kind 11). */
interface SyncRepository {
    suspend fun sync(index: Long): Any?
}

/** The migrations that DelegatingWrapper kind 14 keeps as an unmodifiable map. */
interface MigrationSource {
    val migrations: Map<String, Any?>
}

/** The application context a DelegatingWrapper kind 20 holds, with its own kind code. */
class ContextComponent(val context: Context, val kind: Int)

/** Runs each task on [handler]'s thread. */
class HandlerExecutor(val handler: Handler, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

/** Loads a page of a list by number and size. */
interface PageLoader {
    suspend fun load(page: Int, size: Int): Any?
}

/** Queries a list of selectable entries by key. */
interface SelectionSource {
    suspend fun query(key: String): SelectionList
}

class SelectionList(val items: List<SelectionEntry>)

class SelectionEntry(val id: String, var selected: Boolean)

/** A key-value store whose get takes a default. */
interface KeyValueStore {
    fun get(key: String, default: Any?): Any?
}

/** The account service that the search and DelegatingWrapper use. */
class AccountService(val accountRepository: AccountRepository, val dispatcherProvider: DispatcherProvider) {
    fun current(): Any? = accountRepository.currentAccount()

    /** Nothing here sends the five values: they come back as given. */
    suspend fun submit(first: String, second: String, third: String, fourth: String, fifth: String): Any? =
        listOf(first, second, third, fourth, fifth)
}

/** A channel manager that loads by key. */
interface ChannelManagerImpl {
    suspend fun load(key: String): Any?
}
