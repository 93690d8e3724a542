package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * A route-filtered flow of EntryScreen: kind 0 says whether the tracked top key is [route]
 * (each change once), kind 14 passes the events that are not [route] itself.
 */
class RouteFilter(
    private val kind: Int,
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val route: Any?,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val flow: kotlinx.coroutines.flow.Flow<Any?> = when (kind) {
            0 -> source.map { it == route }.distinctUntilChanged()
            else -> source.filter { it != route }
        }
        flow.collect(collector)
    }
}
