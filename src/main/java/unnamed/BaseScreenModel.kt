package unnamed

import kotlinx.coroutines.flow.Flow

/** A screen model with one-off effects (id 24). */
interface BaseScreenModel {
    val effects: Flow<Any?>
}
