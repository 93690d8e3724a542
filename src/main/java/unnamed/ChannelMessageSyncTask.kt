/*
 * Applies one received chat message to a PlaylistStore, with the switch value choosing how.
 * Depending on the case, it prepends the message to the connection list with dedupe and a cap,
 * prepends it to the message list, emits it alone to channelState or messageState, or swaps it in
 * for a stored message with the same id. Every list case reads the flow's current value first and
 * then emits a new list.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineScope

class ChannelMessageSyncTask(
    private val channelStore: PlaylistStore,
    private val message: ChatMessage,
    private val switch: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The two-argument form always runs case 2, the log-and-emit path.
     */
    constructor(
        message: ChatMessage,
        channelStore: PlaylistStore
    ) : this(channelStore, message, 2)

    override suspend fun invoke(
        scope: CoroutineScope
    ) {

        when (switch) {
            0 -> {
                val super_list =
                    channelStore.connectionState.value
                        ?: emptyList()

                // The new message goes first, so distinctBy, which keeps the first entry for each
                // messageId, lets it win over an older copy.
                val merged =
                    listOf(message) + super_list

                val distinct =
                    merged.distinctBy {
                        it.messageId
                    }

                // keeps at most 1000 messages
                val filtered =
                    if (distinct.size > 1000) distinct.take(1000) else distinct

                channelStore.connectionState.emit(filtered)
            }

            1 -> {
                // There is no dedupe or cap here, so a repeated message appears twice.
                val merge =
                    listOf(message) + channelStore.messageList.value

                channelStore.messageList.emit(merge)
            }

            2 -> {
                TvingLog.d(
                    "sendbird",
                    "new message: ${message.messageText}"
                )

                channelStore.channelState.emit(message)
            }

            3 -> {
                // If the list is null or has no entry with this id, nothing is emitted.
                val messageId = message.messageId
                val connectionState = channelStore.connectionState
                val connectionState2 = channelStore.connectionState

                // replaces the stored message that has the same id
                connectionState.value?.firstOrNull {
                    it.messageId == messageId
                }?.let {
                    // Every element equal to the first match is replaced, and all other positions
                    // keep their order.
                    connectionState2.emit(
                        connectionState2.value?.map { message2 ->
                            if (message2 == it) {
                                message
                            } else {
                                message2
                            }
                        }
                    )

                    return@let
                }
            }
            else -> {
                channelStore
                    .messageState.emit(message)
            }
        }
    }
}
