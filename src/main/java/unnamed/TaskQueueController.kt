package unnamed

import android.os.Handler
import android.os.Looper
import java.util.ArrayDeque

/**
 * A queue of tasks sent one after another through [client]: the head is sent by [processNext];
 * when a send completes the listener drops the head and either sends the next at once or posts
 * [retryRunnable] on [handler].
 */
class TaskQueueController(
    @JvmField var client: ((Runnable) -> Unit)?,
) {
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField var pendingTasks: ArrayDeque<Runnable>? = ArrayDeque()
    @JvmField val retryRunnable: Runnable = Runnable { processNext(false) }

    fun enqueue(task: Runnable) {
        val queue = pendingTasks ?: ArrayDeque<Runnable>().also { pendingTasks = it }
        queue.add(task)
        if (queue.size == 1) processNext(true)
    }

    /** Sends the task at the head of the queue (it stays there until the send completes). */
    fun processNext(immediate: Boolean) {
        val head = pendingTasks?.peek() ?: return
        client?.invoke(head)
    }
}
