package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sends the stored stats to [endpoint] in batches through [sender] (BackgroundTask's send case).
 * [sending] is set while a send is scheduled; [keepSending] lets a successful batch be followed by
 * the next one.
 */
class StatsWorker(
    val endpoint: String,
    val sender: (List<StatEvent2>) -> SendResult,
    val storage: StatStorage = StatStorage(),
    var keepSending: Boolean = true,
) {
    val sending = AtomicBoolean(false)
}

/** How many stats make a send worth it ([minCount]) and how many go in one batch ([batchSize]). */
data class StatsRequest(val minCount: Int, val batchSize: Int)

/** The outcome of sending a batch of stats. */
sealed class SendResult
object SendSuccess : SendResult()
data class SendFailure(val error: Throwable?) : SendResult()

/** The stats that wait to be sent, oldest first. */
class StatStorage {
    private val pending = ArrayList<StatEvent2>()

    @Synchronized
    fun append(stats: Collection<StatEvent2>) {
        pending.addAll(stats)
    }

    /** The oldest [limit] stats, still kept until [onSent] says they went out. */
    @Synchronized
    fun load(limit: Int): List<StatEvent2> = pending.take(limit.coerceAtLeast(0))

    /** A batch that was sent ([error] null) leaves the storage; a failed one stays for the next send. */
    @Synchronized
    fun onSent(stats: List<StatEvent2>, error: Throwable?) {
        if (error == null) pending.removeAll(stats.toSet())
    }
}

/** An input a command takes: applied to the command's source and type with one argument. */
fun interface CommandInput {
    fun apply(source: Any?, type: Int, argument: Any?): Any?
}

/** Dispatches [input] with [argument] to this command's source. */
fun CommandBase.dispatch(input: CommandInput, argument: Any?): Any? = input.apply(source, type, argument)
