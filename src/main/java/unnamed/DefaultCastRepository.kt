package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.ralromex.core.cast.googlecast.GoogleCastManager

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
