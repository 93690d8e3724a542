package unnamed

/** A first-in first-out queue of pending items. */
class PendingQueue : java.util.LinkedList<Any?>()
