package unnamed

/** Told when a queued task has been sent: [record] is the failure record, null on success. */
interface TaskCompletionListener {
    fun onTaskComplete(s: String, record: TaskRecord?)
}
