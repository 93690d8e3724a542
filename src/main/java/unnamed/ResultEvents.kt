package unnamed

import kotlinx.coroutines.channels.Channel

/** The results a holder reports, kept in a coroutines channel for its reader. */
class ResultEvents {
    val channel = Channel<ResultWrapper>(Channel.UNLIMITED)

    fun send(result: ResultWrapper) {
        channel.trySend(result)
    }
}
