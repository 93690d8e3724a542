package unnamed

import kotlinx.coroutines.flow.Flow

/** Something whose flow is collected while its lifecycle is started (id 23). */
interface LifecycleSource {
    val flow: Flow<Any?>
}
