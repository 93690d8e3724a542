package unnamed

import kotlinx.coroutines.flow.Flow

/** Loads a content's detail for [key] with the request's [params]. */
interface DetailSource {
    fun load(key: ContentKey, params: Map<*, *>): Flow<Any?>
}
