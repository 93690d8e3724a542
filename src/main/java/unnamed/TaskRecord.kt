package unnamed

/** A queued task's record: how often sending it failed (the queue drops it after 5). */
class TaskRecord {
    @JvmField var failureCount: Int = 0
}
