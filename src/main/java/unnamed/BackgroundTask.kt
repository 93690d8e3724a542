/*
 * Runs one of two background jobs as a Callable, chosen by kind. Kind 0 passes its input to a
 * command's dispatch and returns that result. Any other kind adds new stats to the worker's
 * storage. It then loads batches of up to batchSize and sends each one. The loop continues while a
 * batch holds at least minCount entries, each send succeeds and keepSending is true. The worker's
 * sending flag is cleared in every case, so another send can be scheduled.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class BackgroundTask(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                return (firstArg as CommandBase).dispatch(
                    secondArg as CommandInput,
                    thirdArg,
                )
            }
            else -> {
                val sw = firstArg as StatsWorker
                val stats = secondArg as Set<StatEvent2>
                val request = thirdArg as StatsRequest
                val isSendScheduled = sw.sending

                try {
                    val storage = sw.storage
                    val sendUrl = sw.endpoint
                    storage.append(stats)
                    val sendCount = request.minCount

                    while (true) {
                        val statList = storage.load(request.batchSize)
                        AppLogger.logDevFormat("sendStats($sendUrl) in worker. stats: ${statList.size}")
                        // With minCount 5 and three stored stats, the loop stops without sending;
                        // an empty load always stops it.
                        if (statList.isEmpty() || statList.size < sendCount) {
                            AppLogger.logDevFormat("sendStats($sendUrl) in worker. no more sendable stats.")
                            break
                        } else {
                            val sendResult = sw.sender.invoke(statList) as SendResult
                            val succeeded = sendResult is SendSuccess
                            val response = (sendResult as? SendFailure)?.error
                            // Storage is told about every sent batch, with the failure's error or
                            // null on success, before the loop decides whether to go on.
                            storage.onSent(statList, response)
                            if (!(succeeded && sw.keepSending)) break
                        }
                    }
                } catch (e: Throwable) {
                    // Errors are only logged, so the caller's Future gets Unit rather than an
                    // exception.
                    AppLogger.logThrowable(e)
                } finally {
                    isSendScheduled.set(false)
                }
                return Unit
            }
        }
    }
}
