package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's stores (CoreComponent.userRepository()): the preferences through adapter
 * kind 13, the analytics collector that tags events with the user, and the per-user download settings.
 */
class UserRepository(
    @JvmField val preferences: PreferenceAdapter,
    @JvmField val accountStore: AnalyticsEventCollector,
    @JvmField val userCache: DownloadSettings,
) {
    /** The user infos the app has read, by user id. */
    val infos = MutableStateFlow<Map<String, Any?>>(emptyMap())

    fun put(userId: String, info: Any?) {
        infos.value = infos.value + (userId to info)
    }

    /** The info of [userId] as it changes (SuspendTaskRunner's last case collects it). */
    fun observe(userId: String): Flow<Any?> = infos.map { it[userId] }.distinctUntilChanged()
}
