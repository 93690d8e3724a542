package unnamed

// The values that ResourceHolder's kinds keep, with the members that ResourceHolder uses.

/** A buffer of at most [capacity] items (ResourceHolder kind 8). */
class BoundedBuffer(val capacity: Int) {
    val items = ArrayDeque<Any?>(capacity)
}
