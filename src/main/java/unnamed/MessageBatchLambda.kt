/*
 * Wraps a batch message operation as a no-argument function that runs when invoke is called.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/** Runs a [MessageDaoImpl] operation for each message in [items]. */
internal class MessageBatchLambda(
    private val items: List<BaseMessage>,
    private val owner: MessageDaoImpl,
    private val key: String,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 deletes each message as sent under key and returns the list of results; any
            // other kind upserts each message and returns true.
            0 -> items.map { message -> owner.deleteSentMessage(key, message) }
            else -> {
                items.forEach { message -> owner.upsertMessage(key, message) }
                true
            }
        }
    }
}
