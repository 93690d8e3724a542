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
