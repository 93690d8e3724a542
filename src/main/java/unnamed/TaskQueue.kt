package unnamed

/** The serial queue's tasks, oldest first. */
class TaskQueue : java.util.ArrayDeque<Runnable>()
