/*
 * Pairs a command request with its fallback flag, replaceable payload and handler; toString omits
 * the handler and prints the source's request id.
 */
package unnamed

import kotlin.jvm.functions.Function2

internal data class QueuedCommandItem(val requestId: CommandRequest, val useFallbackApi: Boolean, var command: CommandPayload?, val handler: Function2<*, *, *>) {
    override fun toString(): String = "Item(requestId=${(requestId.source as RequestSource).requestId()}, useFallbackApi=$useFallbackApi, command=$command)"
}
