/*
 * Runs a subscription search with the captured arguments and returns the result passed through
 * v12.r0. The repository is read from the host's graph on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SearchInvokeLambda(
    val host: SearchHost,
    val request: WorkRequestBuilder,
    val params: Handle,
    val offset: Int,
    val limit: Int,
    val filter: SelectionMessage
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Throws ClassCastException if the graph is not an AppGraph.
        val graph = host.graphHolder.graph as AppGraph
        val subscriptionRepository = graph.subscriptionRepository
        return v12.r0(subscriptionRepository.search(request, params, offset, limit, filter))
    }
}
