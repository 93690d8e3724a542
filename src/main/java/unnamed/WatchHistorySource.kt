package unnamed

import kotlinx.coroutines.flow.Flow

/** A media's watch history as a flow ([includeLocal]: with the positions saved on the device). */
interface WatchHistorySource {
    fun observe(mediaCode: String, includeLocal: Boolean): Flow<Any?>
}
