// The targets and arguments of ExpireTask's jobs, with the members that each job uses.
package unnamed

import android.util.Log
import android.view.View

/** Job 1: updates the media session with the remote media now playing. */
interface MediaSessionEventManager {
    fun update(media: RemoteMedia)
}

/** The remote media that a [MediaSessionEventManager] shows. */
interface RemoteMedia

/** Job 7: a dispatch waiting for its [target] (a [ViewTagger]). */
interface PendingDispatch {
    val target: Any?
}

interface ViewTagger {
    fun dispatch(item: DispatchItem, code: Int)
}

interface DispatchItem

/** Job 9: signalled once its task has run, whether or not the task failed. */
fun interface CompletionSignal {
    fun signal()
}

/** Jobs 10 and 11: hears items added and removed, by name. */
interface StatusReporter {
    fun report(name: String, status: ItemStatus)
}

/** How an item changed, as a [StatusReporter] hears it. */
enum class ItemStatus { ADDED, REMOVED }

interface NamedItem {
    val name: String
}

/** An item removed, as job 11 hands it on. */
interface ItemWrapper {
    val item: NamedItem
}

/** Job 20: writes an event with its values to the log. */
object EventRecorder {
    fun record(name: String, value: String, values: FloatArray) {
        Log.d("EventRecorder", "$name=$value ${values.joinToString()}")
    }
}

/** Job 21: the view tag ids that mark when views were laid out (-1: not used). */
interface ViewTimingTracker {
    val timestampTagId: Int
    val clearTagId: Int
}

/** Job 25: a callback slot that a source attaches to unless it was cancelled. */
interface CallbackHandle {
    val cancelled: Boolean
    var callback: CallbackSource?
}

interface CallbackSource {
    fun attach(handle: CallbackHandle)
}

/** Job 24: an item whose text goes into its text view. */
interface ResultItem {
    val view: View
    val text: String
}
