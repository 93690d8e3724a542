// What SuspendTaskRunner's cases 14, 15, 24, 25 and its last case build (session 24): the player menu's load,
// content and action jobs, the stores they read, the lifecycle forwarder and the user info collector.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.ralromex.core.cast.googlecast.GoogleCastManager

/** Hands a lifecycle's states to [listener] (kind 14): at least STARTED starts it, below that stops it; this collector is the handler it is given. */
class FlowCollectors(val listener: LifecycleListener, val kind: Int) : FlowCollector<Lifecycle.State>, LifecycleHandler {
    var started = false

    override suspend fun emit(value: Lifecycle.State) {
        if (value.isAtLeast(Lifecycle.State.STARTED)) listener.onStart(this) else listener.onStop(this)
    }

    override fun onStart() { started = true }
    override fun onStop() { started = false }
    override fun onDestroy() { started = false }
}

/** The content type and access codes of a menu entry. */
object ContentTypes {
    /** Matches a video content type (a RouteContentType name, any case), as [isVideo] tests it (DeferredAction 3). */
    @JvmStatic
    val matcher: Regex = Regex(RouteContentType.entries.joinToString("|") { Regex.escape(it.name) }, RegexOption.IGNORE_CASE)

    /** A video entry: a live, VOD, movie or clip content type. */
    @JvmStatic
    fun isVideo(contentType: String?): Boolean = RouteContentType.entries.any { it.name.equals(contentType, ignoreCase = true) }

    /** The user may play it now: the access type is not a restricted one ("N"). */
    @JvmStatic
    fun isPlayable(accessType: String?): Boolean = accessType != null && !accessType.equals("N", ignoreCase = true)
}

/** Logged when a content entry of the menu is clicked. */
data class ContentClickLog(val mediaCode: String)

/** What the screen does with a content of the menu (download, delete, share). */
data class MenuActionEffect(val mediaCode: String, val action: Any)

/** The menus and entries the player's content menu shows: the entries per source, the menu per media code. */
class DefaultContentRepository(val repository: ContentRepository?) {
    val entries = MutableStateFlow<Map<Any, List<Any>>>(emptyMap())
    val menus = MutableStateFlow<Map<String, MenuInfo>>(emptyMap())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun entriesOf(source: Any): List<Any> = entries.value[source].orEmpty()

    fun observe(mediaCode: String): Flow<MenuInfo> = menus.map { it[mediaCode] ?: MenuInfo(mediaCode) }.distinctUntilChanged()

    /** Renews what the content repository caches; the menus shown are published again. */
    fun refresh() {
        scope.launch {
            repository?.refresh()
            menus.value = LinkedHashMap(menus.value)
        }
    }
}

// MenuLoadLambda (the menu's load) is in K1r3Blocks.kt.

/** The menu's reload (kind 9): the entries of its source are loaded again. */
class LaunchLambdas(val kind: Int, completion: Continuation<*>?, val target: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = target as PlayerMenuViewModel
        val source = viewModel.source ?: return
        MenuLoadLambda(source, viewModel, null).invoke(scope)
    }
}

/** A content entry's jobs: 0 opens it, 1 fetches its menu ahead, 3 shows its menu. */
class ContentJobLambdas(val viewModel: PlayerMenuViewModel, val item: Any, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            kind == 0 -> viewModel.effects.emit(PlayContentEffect(item))
            item is MenuContentItem && kind == 1 -> viewModel.contentRepository.observe(item.mediaCode).collect(StateCollectors(5, viewModel, item))
            item is MenuContentItem -> viewModel.effects.emit(ShowMenuEffect(item.mediaCode, true))
            item is MenuEpisodeItem -> viewModel.effects.emit(ShowEpisodeMenuEffect(item.episodeId, item.programId, viewModel.autoPlay))
        }
    }
}

/** When the detail job ends (kind 0), the view model no longer holds it. */
class CompletionHandlers(val viewModel: PlayerMenuViewModel, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.detailJob = null
    }
}

/** A menu action on a content: 0 plays or resumes it, 1 downloads or deletes it, 2 shares it. */
class MenuActionLambdas(val viewModel: PlayerMenuViewModel, val menu: Any, val action: Any, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = menu as MenuInfo
        when (kind) {
            0 -> viewModel.effects.emit(PlayContentEffect(info))
            else -> viewModel.effects.emit(MenuActionEffect(info.mediaCode, action))
        }
    }
}

/** Collectors of a state flow: 5 keeps a content's menu in the view model, 8 sets the cast state of the media shown. */
class StateCollectors(val kind: Int, val first: Any?, val second: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> if (value is MenuInfo) (first as PlayerMenuViewModel).menuRepository.put(value)
            else -> {
                val manager = first as GoogleCastManager
                if (manager.currentMediaCode == second) manager.castState = value as Int
            }
        }
    }
}

/** The cast state of each media, as the cast session reports it. */
class DefaultCastRepository {
    val states = MutableStateFlow<Map<String, Int>>(emptyMap())

    fun update(mediaId: String, state: Int) {
        states.value = states.value + (mediaId to state)
    }

    fun observeState(mediaId: String): Flow<Int> = states.map { it[mediaId] ?: -1 }.distinctUntilChanged()
}

private val castRepositories = java.util.WeakHashMap<GoogleCastManager, DefaultCastRepository>()

/** The cast state store of this manager. */
val GoogleCastManager.castRepository: DefaultCastRepository
    get() = synchronized(castRepositories) { castRepositories.getOrPut(this) { DefaultCastRepository() } }

/** The signed-in user's id (the stored CUST_ID), as a Result (a failure when it cannot be read). */
class SignedInUserIdSource(val preferences: PreferenceStore) {
    @Suppress("UNCHECKED_CAST")
    fun get(continuation: Continuation<*>): Any? =
        (suspend { runCatching<String?> { preferences.getString("CUST_ID", null) } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<String?>>)
}

/** The signed-in user's info, as the last case of SuspendTaskRunner collects it. */
class UserInfoViewModel(val userIdProvider: SignedInUserIdSource) : ViewModel() {
    val userInfo = MutableStateFlow<Any?>(null)
}

/** Keeps each user info the repository emits (kind 0). */
class UserInfoLambdas(val viewModel: UserInfoViewModel, completion: Continuation<*>?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.userInfo.value = value
    }
}
