package unnamed

/** How many tasks of the serial queue are still to run. */
class PendingTasks(@JvmField var count: Int)
