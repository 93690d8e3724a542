package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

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
