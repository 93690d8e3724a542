/*
 * Handles download notification actions and announces list items that become fully visible.
 * handleAction maps the broadcast action to pause, start or remove on the download controller,
 * waits on the start or remove result, and can refresh notifications. It always releases the
 * receiver scope and finishes the pending broadcast afterwards. notifyItems calls awaitMatch on a
 * snapshot flow of s and then on one of s1, announces the visible items once, and then collects a
 * further flow of s. The first pass and the collector share one index set.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Intent
import androidx.compose.runtime.snapshotFlow
import com.ralromex.player.ui.app.download.DownloadActionReceiver

class DownloadActionHandlerLambda {
    suspend fun handleAction(
        intent: Intent,
        id: String?,
        receiver: DownloadActionReceiver,
        pending: ReceiverScope,
        result: BroadcastReceiver.PendingResult,
        notify: Boolean
    ) {
        try {
            // An action matching none of the three strings runs no branch, but the finally block
            // still releases the scope and finishes the broadcast.
            when (intent.action) {
                "com.ralromex.player.ui.app.ACTION_DOWNLOAD_PAUSE" -> {
                    (receiver.downloadManager as DownloadControllerImpl).pause()
                }

                "com.ralromex.player.ui.app.ACTION_DOWNLOAD_RESUME" -> {
                    // A null id skips the controller call, yet the notification refresh below
                    // still runs when notify is true.
                    if (id != null) {
                        awaitCompletion((receiver.downloadManager as DownloadControllerImpl).start(id))
                    }

                    if (notify) {
                        receiver.notificationManager.refresh()
                    }
                }

                "com.ralromex.player.ui.app.ACTION_DOWNLOAD_REMOVE" -> {
                    if (id != null) {
                        awaitCompletion((receiver.downloadManager as DownloadControllerImpl).remove(arrayOf(id)))
                    }

                    if (notify) {
                        receiver.notificationManager.refresh()
                    }
                }
            }
        } finally {
            // Release the scope and finish the broadcast on every outcome.
            BackgroundKt.release(pending)
            result.finish()
        }
    }

    suspend fun notifyItems(
        flag: Boolean,
        s: FetchState,
        s1: FetchState,
        list: List<DisplayableLink>,
        r: ValueHolder<Function2<List<DisplayableLink>, List<Int>, Unit>>
    ) {
        // With flag false nothing is awaited or collected, and the callback is never invoked.
        if (!flag) return
        
        val shownIndices = mutableSetOf<Int>()
        
        val firstIndexState = snapshotFlow(IndexedStateGetter(s, 12))
        awaitMatch(firstIndexState, ConditionLambda(2, 5, null))
        
        val lastIndexState = snapshotFlow(IndexedStateGetter(s1, 13))
        awaitMatch(lastIndexState, ConditionLambda(2, 6, null))
        
        // The first pass and the collector share shownIndices, so a group of indices reported here
        // is reported again only if a later visible group contains an unseen index.
        notifyNewItems(shownIndices, s, list, r)
        
        snapshotFlow(IndexedStateGetter(s, 14)).collect(UiEventHandler2(5, shownIndices, s, list, r))
    }

    companion object {
        @JvmStatic
        fun notifyNewItems(
            set: MutableSet<Int>,
            s: FetchState,
            list: List<DisplayableLink>,
            r: ValueHolder<Function2<List<DisplayableLink>, List<Int>, Unit>>
        ) {
            val threshold = ScheduleComposeKt.contentHeight
            val layout = s.currentLayout()
            // Only items that lie completely inside the viewport.
            val elements = layout.visibleItems.filter { element ->
                val item = element as MeasuredListItem
                // Example: viewportStart 0, viewportEnd 140, offset 100 and size 50 give 150 >
                // 140, so the partly visible item is dropped.
                item.offset >= layout.viewportStart && item.offset + item.size <= layout.viewportEnd
            }
            
            val items = elements.map { element -> list[(element as MeasuredListItem).index] }
            // Indices are reported one-based: list position 3 is reported as 4, while its item is
            // still read from list[3].
            val indices = elements.map { element -> (element as MeasuredListItem).index + 1 }
            
            if (items.isNotEmpty() && indices.isNotEmpty()) {
                // Example: with set {4,5}, visible indices [4,5,6] are not all present, so all
                // three are added and the callback gets all three items; a second pass with
                // [4,5,6] does nothing.
                val alreadyAnnounced = indices.all { it in set }
                if (!alreadyAnnounced) {
                    set.addAll(indices)
                    r.value.invoke(items, indices)
                }
            }
        }
    }
}
